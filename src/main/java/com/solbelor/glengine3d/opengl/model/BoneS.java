/*
 * Builds a serializable bone tree in which each bone keeps a local 4x4 matrix, an inverse matrix
 * and its children. updataWorldTransform walks the tree parent-first, so each child multiplies
 * against a freshly computed parent world matrix, and indexBoneById searches a subtree by id.
 */
package com.solbelor.glengine3d.opengl.model;

import android.opengl.Matrix;

import java.io.Serializable;
import java.util.ArrayList;

public class BoneS implements Serializable
{

	private static final long serialVersionUID = -1439047269237966398L;
	public String id;
	public float[] transform;// 本地变换矩阵
	public float[] invMatrix;
	public ArrayList<BoneS> children;
	public BoneS parent = null;

	public float[] worldTransform = new float[16];

	public void debug()
	{
		System.out.println("id:" + id);
		for (int i = 0; i < children.size(); i++)
		{
			children.get(i).debug();
		}
	}

	public void updataWorldTransform()
	{
		if (parent == null)// 如果无父
		{
			for (int i = 0; i < worldTransform.length; i++)
			{
				worldTransform[i] = transform[i];// 世界坐标=本地坐标
			}
		}
		else
		{
			Matrix.multiplyMM(worldTransform, 0, parent.worldTransform, 0,
					transform, 0);// 世界坐标=父类世界坐标*本地坐标
		}

		for (int i = 0; i < children.size(); i++)
		{
			children.get(i).updataWorldTransform();
		}
	}

	public BoneS indexBoneById(String id)
	{
		BoneS bone = this;
		if (!this.id.equalsIgnoreCase(id))
		{
			for (BoneS boneS : children)
			{
				bone = boneS.indexBoneById(id);// 遍历所有孩子。
				if (bone != null)
				{
					break;
				}
			}
			// A bone still equal to this means no child was searched, so null is returned; an id
			// absent from the subtree also yields null.
			return bone == this ? null : bone;
		}
		else
		{
			return this;
		}
	}
}
