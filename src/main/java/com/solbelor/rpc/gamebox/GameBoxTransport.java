/*
 * Client for the game service over an HTTP RPC channel. Each public method builds a JSON request,
 * sends it through invokeBlockingJSON under a fixed service name, and for the query methods parses
 * the JSON reply into model objects. A shared static instance starts with a default game-box
 * config, and setConfig replaces both the config and the channel. URI, IO and JSON failures from
 * any call are wrapped in RpcException, so a caller handles one exception type.
 */
package com.solbelor.rpc.gamebox;

import app.rpc.RpcChannel;
import com.solbelor.rpc.config.GameBoxTransportConfig;
import app.rpc.error.RpcException;
import com.solbelor.rpc.gamebox.model.Game;
import com.solbelor.rpc.gamebox.model.GameAd;
import com.solbelor.rpc.gamebox.model.GameBoxScore;
import com.solbelor.rpc.http.RpcHttpChannel;
import com.solbelor.rpc.util.TokenGenerator;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameBoxTransport
{
	/**
	 * Built once at class load; the field is not final, so callers can replace the shared
	 * instance.
	 */
	public static GameBoxTransport INSTANCE = new GameBoxTransport(
			new GameBoxTransportConfig());

	protected GameBoxTransportConfig _config;
	/**
	 * Always built from _config; if building it fails, the constructor leaves it null and later
	 * calls throw NullPointerException.
	 */
	protected RpcChannel _rpcChannel;

	/**
	 * These names are passed as the method name of invokeBlockingJSON and select the remote
	 * operation.
	 */
	public static final String RPC_GAMEBOX_CREATEUSER_SERVICE_NAME = "creategameuser";
	public static final String RPC_GAMEBOX_SUBMITSCORE_SERVICE_NAME = "submitgamescore";
	public static final String RPC_GAMEBOX_GETGAMELIST_SERVICE_NAME = "getgamelist";
	public static final String RPC_GAMEBOX_GETRANK_SERVICE_NAME = "getrank";
	public static final String RPC_GAMEBOX_GETGAMETOPSCORES_SERVICE_NAME = "getgametopscores";
	public static final String RPC_GAMEBOX_INCREASECLICKCNT_SERVICE_NAME = "increasegameclickcnt";
	public static final String RPC_GAME_LOAD_ADS_SERVICE_NAME = "loadads";
	public static final String RPC_GAME_EVENT_LOG_SERVICE_NAME = "eventlog";
	public static final String RPC_GAME_SUBMIT_ANALYTIC_RECORDS = "submitAnalyticRecords";

	protected GameBoxTransport(GameBoxTransportConfig config)
	{
		this._config = config;
		try
		{
			this._rpcChannel = new RpcHttpChannel(_config);
		}
		catch (URISyntaxException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Builds a fresh channel from the new config; on a URISyntaxException the new config is kept
	 * but the channel built from the previous config stays in use.
	 */
	public void setConfig(GameBoxTransportConfig config)
	{
		this._config = config;
		try
		{
			this._rpcChannel = new RpcHttpChannel(_config);
		}
		catch (URISyntaxException e)
		{
			e.printStackTrace();
		}
	}

	public void createUser(String imei,String lableName) throws RpcException
	{
		try
		{
			JSONObject jsonobj = new JSONObject();
			// The same timestamp text is both sent and used to generate the token, so the two
			// values must come from this one string.
			String timestamp = new Date().toString();
			// The token is generated with an empty first argument.
			String token = TokenGenerator.generateToken("", timestamp);
			// The device identifier argument is sent under the username key.
			jsonobj.put("username", imei);
			jsonobj.put("labelName", lableName);
			jsonobj.put("timestamp", timestamp);
			jsonobj.put("token", token);
			// The reply is ignored; only an exception reports failure.
			this._rpcChannel.invokeBlockingJSON(
					RPC_GAMEBOX_CREATEUSER_SERVICE_NAME, jsonobj.toString());

		}
		catch (URISyntaxException urie)
		{
			// Each catch here and in the methods below wraps the checked cause in RpcException,
			// keeping it as the cause.
			throw new RpcException(urie);
		}
		catch (IOException ioe)
		{
			throw new RpcException(ioe);
		}
		catch (JSONException e)
		{
			throw new RpcException(e);
		}
	}

	public void submitGameScores(String username, String gamePackageName,
			int score, String locale,String imei) throws RpcException
	{
		try
		{
			JSONObject jsonobj = new JSONObject();
			String timestamp = new Date().toString();
			String token = TokenGenerator.generateToken("", timestamp);
			// Sends both the device identifier and the user name, plus a second time field:
			// dateTime is epoch milliseconds taken at call time, separate from the textual
			// timestamp.
			jsonobj.put("imei", imei);
			jsonobj.put("timestamp", timestamp);
			jsonobj.put("token", token);
			jsonobj.put("userName", username);
			jsonobj.put("packageName", gamePackageName);
			jsonobj.put("score", score);
			jsonobj.put("dateTime", System.currentTimeMillis());
			jsonobj.put("locale", locale);
			this._rpcChannel.invokeBlockingJSON(
					RPC_GAMEBOX_SUBMITSCORE_SERVICE_NAME, jsonobj.toString());

		}
		catch (URISyntaxException urie)
		{
			throw new RpcException(urie);
		}
		catch (IOException ioe)
		{
			throw new RpcException(ioe);
		}
		catch (JSONException e)
		{
			throw new RpcException(e);
		}
	}

	public List<Game> getGameList() throws RpcException
	{
		// The list is returned only after every entry parses; no partial list reaches the caller.
		List<Game> games = new LinkedList<Game>();
		try
		{
			// The request body is an empty string, not an empty JSON object.
			String jsonContent = this._rpcChannel.invokeBlockingJSON(
					RPC_GAMEBOX_GETGAMELIST_SERVICE_NAME, "");

			JSONObject jsonobject = new JSONObject(jsonContent);
			// The reply must hold a results array, and each entry must carry every key read below
			// with the right type; one missing or mistyped key throws JSONException and fails the
			// whole call.
			JSONArray arr = jsonobject.getJSONArray("results");
			int step = 0;
			for (step = 0; step < arr.length(); step++)
			{
				JSONObject jo = arr.getJSONObject(step);
				Game game = new Game();
				game.labelName = jo.getString("labelName");
				game.packageName = jo.getString("packageName");
				game.iconLink = jo.getString("iconLink");
				game.downloadURI = jo.getString("downloadURI");
				game.desc = jo.getString("desc");
				game.isHot = jo.getBoolean("isHot");
				game.isOwn = jo.getBoolean("isOwn");
				game.downloadCnt = jo.getInt("downloadCnt");
				game.clickCnt = jo.getInt("clickCnt");
				games.add(game);
			}
			return games;
		}
		catch (URISyntaxException urie)
		{
			throw new RpcException(urie);
		}
		catch (IOException ioe)
		{
			throw new RpcException(ioe);
		}
		catch (JSONException e)
		{
			throw new RpcException(e);
		}
	}

	public int getRankByScore(String packageName, int score) throws RpcException
	{
		try
		{
			JSONObject jsonobj = new JSONObject();
			jsonobj.put("packageName", packageName);
			jsonobj.put("score", score);
			String jsonContent = this._rpcChannel.invokeBlockingJSON(
					RPC_GAMEBOX_GETRANK_SERVICE_NAME, jsonobj.toString());

			JSONObject jsonobject = new JSONObject(jsonContent);
			// A reply without an integer rank key fails with RpcException rather than returning a
			// default.
			return jsonobject.getInt("rank");
		}
		catch (URISyntaxException urie)
		{
			throw new RpcException(urie);
		}
		catch (IOException ioe)
		{
			throw new RpcException(ioe);
		}
		catch (JSONException e)
		{
			throw new RpcException(e);
		}
	}

	public List<GameBoxScore> getTopScoresOfGame(String gamePackageName,
			int length, int offset) throws RpcException
	{
		List<GameBoxScore> gamescores = new LinkedList<GameBoxScore>();
		try
		{
			JSONObject jsonobj = new JSONObject();
			// The package name is sent under the gameName key.
			jsonobj.put("gameName", gamePackageName);
			jsonobj.put("length", length);
			// Length and offset are passed through unchanged, with no range check here.
			jsonobj.put("offset", offset);
			String jsonContent = this._rpcChannel.invokeBlockingJSON(
					RPC_GAMEBOX_GETGAMETOPSCORES_SERVICE_NAME,
					jsonobj.toString());

			JSONObject jsonobject = new JSONObject(jsonContent);
			JSONArray arr = jsonobject.getJSONArray("results");
			int step = 0;
			for (step = 0; step < arr.length(); step++)
			{
				JSONObject jo = arr.getJSONObject(step);
				GameBoxScore gamescore = new GameBoxScore();
				gamescore.userName = jo.getString("userName");
				gamescore.packageName = jo.getString("packageName");
				gamescore.score = jo.getInt("score");
				// Read with getLong, so values beyond int range are kept.
				gamescore.dateTime = jo.getLong("dateTime");
				gamescore.locale = jo.getString("locale");
				gamescores.add(gamescore);
			}
			return gamescores;
		}
		catch (URISyntaxException urie)
		{
			throw new RpcException(urie);
		}
		catch (IOException ioe)
		{
			throw new RpcException(ioe);
		}
		catch (JSONException e)
		{
			throw new RpcException(e);
		}
	}

	public void increaseGameClickCnt(String packageName) throws RpcException
	{
		try
		{
			JSONObject jsonobj = new JSONObject();
			jsonobj.put("packageName", packageName);
			// Fire and forget: the reply is discarded.
			this._rpcChannel.invokeBlockingJSON(
					RPC_GAMEBOX_INCREASECLICKCNT_SERVICE_NAME,
					jsonobj.toString());
		}
		catch (URISyntaxException urie)
		{
			throw new RpcException(urie);
		}
		catch (IOException ioe)
		{
			throw new RpcException(ioe);
		}
		catch (JSONException e)
		{
			throw new RpcException(e);
		}
	}

	public GameAd getGameAds(boolean isPortrait, String country,
			String buildType, int os, String pname) throws RpcException
	{

		// Created before the call so that a version-0 reply can still return an object.
		GameAd ad = new GameAd();
		try
		{
			JSONObject jsonobj = new JSONObject();
			jsonobj.put("isPortrait", isPortrait);
			jsonobj.put("country", country);
			jsonobj.put("buildType", buildType);
			jsonobj.put("os", os);
			jsonobj.put("pname", pname);
			String jsonContent = this._rpcChannel.invokeBlockingJSON(
					RPC_GAME_LOAD_ADS_SERVICE_NAME, jsonobj.toString());

			JSONObject jsonobject = new JSONObject(jsonContent);

			ad.version = jsonobject.getInt("version");
			// Version 0 ends parsing early: a reply of {"version":0} returns an ad with only
			// version set, and every other field keeps whatever default GameAd gives it.
			if (ad.version != 0)
			{

				ad.numberofimages = jsonobject.getInt("numberofimages");
				ad.fps = jsonobject.getInt("fps");
				ad.marketlink = jsonobject.getString("marketlink");
				// A new list replaces any list the model set before the image entries are read.
				ad.imagelinks = new LinkedList<String>();
				// Each array element is an object holding an imagelink key, not a bare string:
				// [{"imagelink":"a.png"},{"imagelink":"b.png"}] becomes the list a.png, b.png. The
				// count read into numberofimages is not checked against this length.
				JSONArray links = jsonobject.getJSONArray("imagelinks");
				ad.realMLink = jsonobject.getString("realMLink");
				ad.httpLink = jsonobject.getString("httpLink");
				ad.paymentPackage = jsonobject.getString("paymentPackage");
				int step = 0;
				for (step = 0; step < links.length(); step++)
				{
					JSONObject jo = links.getJSONObject(step);
					ad.imagelinks.add(jo.getString("imagelink"));
				}
				return ad;
			}
			else
				return ad;
		}
		catch (URISyntaxException urie)
		{
			throw new RpcException(urie);
		}
		catch (IOException ioe)
		{
			throw new RpcException(ioe);
		}
		catch (JSONException e)
		{
			throw new RpcException(e);
		}

	}

	public void increaseEventClickCount(String eventName) throws RpcException
	{
		try
		{
			JSONObject jsonobj = new JSONObject();
			// The key is all lowercase, unlike the camel-case keys in the other requests.
			jsonobj.put("eventname", eventName);
			this._rpcChannel.invokeBlockingJSON(RPC_GAME_EVENT_LOG_SERVICE_NAME,
					jsonobj.toString());
		}
		catch (URISyntaxException urie)
		{
			throw new RpcException(urie);
		}
		catch (IOException ioe)
		{
			throw new RpcException(ioe);
		}
		catch (JSONException e)
		{
			throw new RpcException(e);
		}
	}

	public void submitAnalyticRecords(String packageName, String imei,
			String gmt, long duration, long startTime, String paramString)
			throws RpcException
	{
		try
		{
			// Unlike createUser and submitGameScores, this request carries no timestamp or token.
			JSONObject jsonobj = new JSONObject();
			jsonobj.put("packageName", packageName);
			jsonobj.put("imei", imei);
			jsonobj.put("gmt", gmt);
			// Duration and start time are sent as JSON numbers, unchanged and with no range check.
			jsonobj.put("duration", duration);
			jsonobj.put("startTime", startTime);
			jsonobj.put("paramString", paramString);
			this._rpcChannel.invokeBlockingJSON(
					RPC_GAME_SUBMIT_ANALYTIC_RECORDS, jsonobj.toString());
		}
		catch (URISyntaxException urie)
		{
			throw new RpcException(urie);
		}
		catch (IOException ioe)
		{
			throw new RpcException(ioe);
		}
		catch (JSONException e)
		{
			throw new RpcException(e);
		}
	}

}
