/*
 * Loads model data from Java-serialized assets and pairs it with textures. Three readers open an
 * asset, deserialize one object and cast it to ModelData or SkeleteModelData; the load methods
 * then wrap the data in a Model or SkeleteModel, loading the texture by resource id through
 * TextureManager when no Texture is given. One shared instance is created on first use.
 */
package com.solbelor.glengine3d.opengl.model;

import android.content.Context;
import android.util.Log;

import com.solbelor.glengine3d.opengl.texture.Texture;
import com.solbelor.glengine3d.opengl.texture.TextureManager;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

public class ModelManager
{
    /**
     * Returns null when the asset cannot be opened or read or its class is unknown; a different
     * stored type raises an uncaught ClassCastException.
     */
    public ModelData createModelData(Context ctx, String modelDataFileName)
    {
        ObjectInputStream _objIn;
        ModelData data = null;
        try
        {
            _objIn = new ObjectInputStream(new BufferedInputStream(ctx.getAssets().open(modelDataFileName)));
            data = (ModelData) _objIn.readObject();
            _objIn.close();
        }
        catch (IOException e)
        {
            Log.e("DataLoader", "IOException:" + e);
            e.printStackTrace();
        }
        catch (ClassNotFoundException e)
        {
            Log.e("DataLoader", "ClassNotFoundException:" + e);
        }

        return data;
    }

    /**
     * Reads the skeletal data, then loads the texture by resource id and hands both to a new
     * SkeleteModel.
     */
    public SkeleteModel loadSkeleteModel(Context ctx, String modelDataFileName, int texResId)
    {
        ObjectInputStream _objIn;
        SkeleteModelData data = null;
        try
        {
            _objIn = new ObjectInputStream(new BufferedInputStream(ctx.getAssets().open(modelDataFileName)));
            data = (SkeleteModelData) _objIn.readObject();
            _objIn.close();
        }
        catch (IOException e)
        {
            Log.e("DataLoader", "IOException:" + e);
            e.printStackTrace();
        }
        catch (ClassNotFoundException e)
        {
            Log.e("DataLoader", "ClassNotFoundException:" + e);
        }

        SkeleteModel model = new SkeleteModel();
        Texture tex = TextureManager.getInstance().loadBitmap(ctx.getResources(), texResId);
        model.tex = tex;
        model.setData(data);
        return model;
    }

    /**
     * Reads the data with createModelData, then loads the texture by resource id.
     */
    public Model loadModelByFileName(Context ctx, String modelDataFileName, int texResId)
    {
        ModelData modelData = createModelData(ctx, modelDataFileName);
        return loadModelByData(ctx, modelData, texResId);
    }

    /**
     * Repeats the reading steps of createModelData but takes an already loaded Texture.
     */
    public Model loadModel(Context ctx, String modelFilePath, Texture tex)
    {
        ObjectInputStream _objIn;
        ModelData data = null;
        try
        {
            _objIn = new ObjectInputStream(new BufferedInputStream(ctx.getAssets().open(modelFilePath)));
            data = (ModelData) _objIn.readObject();
            _objIn.close();
        }
        catch (IOException e)
        {
            Log.e("DataLoader", "IOException:" + e);
            e.printStackTrace();
        }
        catch (ClassNotFoundException e)
        {
            Log.e("DataLoader", "ClassNotFoundException:" + e);
        }

        return new Model(data, tex);
    }

    public Model loadModelByData(Context ctx, ModelData data, int texResId)
    {
        Texture tex = TextureManager.getInstance().loadBitmap(ctx.getResources(), texResId);
        return new Model(data, tex);
    }

    /**
     * Wraps data that is already in memory, doing no asset or texture loading.
     */
    public Model loadModel(ModelData data, Texture tex)
    {
        return new Model(data, tex);
    }

    public static ModelManager _manager;

    public static void init()
    {
        // init keeps an existing instance; getInstance calls it only while none exists.
        if(_manager == null)
        {
            _manager = new ModelManager();
        }
    }

    public static ModelManager getInstance()
    {
        if( _manager == null)
        {
            init();
        }
        return _manager;
    }
}
