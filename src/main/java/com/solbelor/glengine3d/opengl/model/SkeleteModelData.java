/*
 * Serializable input for SkeleteModel: a bone tree, a bind-shape matrix, skinned vertices, a short
 * index list giving draw order, and texture coordinates.
 */
package com.solbelor.glengine3d.opengl.model;

import java.io.Serializable;

public class SkeleteModelData implements Serializable
{

	private static final long serialVersionUID = -4556964420135575503L;
	public BoneS rootBone;// 根骨骼。所有其他骨骼都从他衍生
	public float[] bindShapeMatrix;
	public Vector3fS[] mesh;// 模型顶点数组
	public short[] meshIndices;// 绘制顶点顺序
	public float[] texArray;

	/**
	 * Prints the matrix, the bone ids and the indices; all three fields must be non-null.
	 */
	public void debug()
	{
		for (int i = 0; i < bindShapeMatrix.length; i++)
		{
			System.out.print(bindShapeMatrix[i] + ",");
		}
		System.out.println();
		rootBone.debug();
		for (int i = 0; i < meshIndices.length; i++)
		{
			System.out.print(meshIndices[i] + ",");
		}
	}
}
