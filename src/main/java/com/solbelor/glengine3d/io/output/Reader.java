/*
 * Turns OBJ text into flat, unindexed arrays in two passes: the first collects the raw v and vt
 * records and the face corners, the second resolves each corner into three position floats and two
 * texture floats. Shared vertices are therefore repeated once per use, and normals are never read.
 */
package com.solbelor.glengine3d.io.output;

import com.solbelor.glengine3d.opengl.model.ModelData;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Reads a Wavefront OBJ file into ModelData as Model draws it: plain triangles, the mesh holding x,
 * y, z and the textures u, v for each drawn vertex.
 */
public class Reader
{
    /**
     * Reads the vertex positions (v), texture coordinates (vt) and faces (f, corners written v/vt
     * or v/vt/vn, 1-based); a face with more than three corners is split into a fan of triangles.
     * Other lines are skipped. Main passes false for the flag, and nothing here reads it.
     */
    public static ModelData readObj(File file, boolean flag) throws FileNotFoundException
    {
        // Whole split lines are kept; word 0 is the keyword, so the values start at index 1, hence
        // position[j + 1] and coord[j + 1] below.
        final List<String[]> positions = new ArrayList<String[]>();
        final List<String[]> coords = new ArrayList<String[]>();
        final List<String> corners = new ArrayList<String>();
        final Scanner in = new Scanner(file);
        while (in.hasNextLine())
        {
            // Trimming and splitting on runs of whitespace stop leading blanks and double spaces
            // from making empty words; a blank line gives a single empty word that matches no
            // keyword.
            final String[] words = in.nextLine().trim().split("\\s+");
            if (words[0].equals("v"))
            {
                positions.add(words);
            }
            else if (words[0].equals("vt"))
            {
                coords.add(words);
            }
            else if (words[0].equals("f"))
            {
                // Fan split: f a b c d (five words) yields a b c at i = 2 and a c d at i = 3, so a
                // face with n corners gives n - 2 triangles.
                for (int i = 2; i + 1 < words.length; i++)
                {
                    corners.add(words[1]);
                    corners.add(words[i]);
                    corners.add(words[i + 1]);
                }
            }
        }
        in.close();

        // One quad gives six corners, so 18 mesh floats and 12 texture floats.
        final float[] mesh = new float[corners.size() * 3];
        final float[] textures = new float[corners.size() * 2];
        for (int i = 0; i < corners.size(); i++)
        {
            final String[] index = corners.get(i).split("/");
            // OBJ indices start at 1: corner 5/2/1 reads positions.get(4) and coords.get(1), and
            // its third part is ignored.
            final String[] position = positions.get(Integer.parseInt(index[0]) - 1);
            final String[] coord = coords.get(Integer.parseInt(index[1]) - 1);
            for (int j = 0; j < 3; j++)
            {
                mesh[i * 3 + j] = Float.parseFloat(position[j + 1]);
            }
            for (int j = 0; j < 2; j++)
            {
                textures[i * 2 + j] = Float.parseFloat(coord[j + 1]);
            }
        }
        final ModelData data = new ModelData();
        data.setMesh(mesh);
        data.setTextures(textures);
        return data;
    }
}
