/*
 * Plain data with public fields and no behaviour; serializing one also serializes its BoneS array,
 * so BoneS must be Serializable.
 */
package com.solbelor.glengine3d.opengl.model;

import java.io.Serializable;

/**
 * Serializable mesh vertex of a skinned model, with the bones it is bound to and their weights.
 */
public class Vector3fS implements Serializable
{

	private static final long serialVersionUID = 1L;
	public float x;
	public float y;
	public float z;
	public BoneS[] bindBones;
	public float[] weight;
}
