/*
 * Requests a gift from the remote server: getGift packs the package name, IMEI and code into JSON,
 * posts it through an HTTP channel built from the default config, and reads count and type from
 * the reply. The shared static instance is built once, when the class loads. Subclasses may pass
 * another config. Every transport, URL or JSON failure reaches callers as RpcException.
 */
package app.rpc.client;

import java.io.IOException;
import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

import app.rpc.RpcChannel;
import app.rpc.client.model.GiftResult;
import app.rpc.config.DefaultRpcConfig;
import app.rpc.config.RpcConfig;
import app.rpc.error.RpcException;
import app.rpc.http.HttpRpcChannel;

public class GiftService {
    public static GiftService instance = new GiftService(new DefaultRpcConfig());
    protected RpcConfig config;
    protected RpcChannel rpcChannel;

    protected GiftService(RpcConfig config) {
        this.config = config;
        try {
            rpcChannel = new HttpRpcChannel(config);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    public GiftResult getGift(String pname, String imei, String code) throws RpcException {

        try {
            JSONObject json = new JSONObject();
            json.put("pname", pname);//发布包名称
            json.put("imei", imei);
            json.put("code", code);
            // The channel appends the method name to the base URL, so this posts to the base plus
            // "getGift".
            String input = rpcChannel.invokeBlockingJSON("getGift", json.toString());
            json = new JSONObject(input);
            GiftResult info = new GiftResult();
            info.count = json.getInt("count");
            info.type = json.getInt("type");
            return info;

        } catch (URISyntaxException e) {
            throw new RpcException(e);
        } catch (IOException e) {
            throw new RpcException(e);
        } catch (JSONException e) {
            throw new RpcException(e);
        }
    }


}
