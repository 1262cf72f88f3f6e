/*
 * Serializable container for a flat xyz vertex array, texture coordinates and an optional
 * invTangent array; the setters store and the getters return the arrays without copying.
 */
package com.solbelor.glengine3d.opengl.model;

import java.io.Serializable;

public class ModelData implements Serializable
{
    private static final long serialVersionUID = 6239211558290709403L;
    private float[] _mesh;
    private float[] _textures;
    public float[] invTangent;

    public void setTextures(float[] textures)
    {
        this._textures = textures;
    }

    public void setMesh(float[] mesh)
    {
        this._mesh = mesh;
    }

    public float[] getMesh()
    {
        return _mesh;
    }

    public float[] getTextures()
    {
        return _textures;
    }
}
