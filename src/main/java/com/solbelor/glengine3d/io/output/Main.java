/*
 * Converts each regular file in the working directory's objs folder whose name contains .obj into
 * a serialized model file in the datas folder. Each such file is parsed with Reader.readObj. The
 * resulting ModelData is written with Java object serialization under the same name, with .obj
 * replaced by .data. A failure while writing one file is printed, and the loop moves on to the
 * next.
 */
package com.solbelor.glengine3d.io.output;

import com.solbelor.glengine3d.opengl.model.ModelData;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

public class Main
{

    public static void main(String[] args) throws FileNotFoundException
    {
        String srcFilePath = "/objs";
        String objFilePath = "/datas";
        File srcFile = new File(System.getProperty("user.dir") + srcFilePath);
        // If objs is missing or is a plain file, the method returns without writing anything.
        if (srcFile.isDirectory() == false)
        {
            return;
        }
        else
        {
            File[] files = srcFile.listFiles();
            for (int i = 0; i < files.length; i++)
            {
                // Only regular files whose name contains .obj anywhere get past these checks and
                // have their name printed. Directories and all other files skip to the next entry.
                if (files[i].isFile())
                {
                    if (files[i].getName().contains(".obj"))
                    {
                        System.out.println(files[i].getName());
                    }
                    else
                    {
                        continue;
                    }
                }
                else
                    continue;

                ModelData modelData = Reader.readObj(files[i], false);
                File data = null;
                // The name swaps every .obj occurrence, so model.obj becomes model.data. The datas
                // folder must already exist, because FileOutputStream does not create directories.
                data = new File(System.getProperty("user.dir") + objFilePath, files[i].getName().replace(".obj", ".data"));
                try
                {
                    // Bytes reach the file only when close flushes the buffered stream. An
                    // IOException here, including one from a missing target folder, is printed and
                    // the loop continues.
                    ObjectOutputStream objOut = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(data)));

                    objOut.writeObject(modelData);
                    objOut.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }
}
