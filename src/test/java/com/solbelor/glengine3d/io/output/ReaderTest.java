/*
 * Runs the model converter's Main on a one-quad OBJ in a temporary directory and reads back the
 * serialized ModelData it writes to datas/quad.data.
 */
package com.solbelor.glengine3d.io.output;

import static org.junit.Assert.assertArrayEquals;

import com.solbelor.glengine3d.opengl.model.ModelData;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ReaderTest {
    @Rule
    public final TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void mainTurnsAQuadIntoTwoTrianglesWithTheirTextureCoordinates() throws Exception {
        Files.writeString(dir.newFolder("objs").toPath().resolve("quad.obj"), "# a quad\n"
                + "v 0 0 1\nv 2 0 1\nv 2 3 1\nv 0 3 1\n"
                + "vt 0 0\nvt 0.5 0\nvt 0.5 0.25\nvt 0 0.25\nvn 0 0 1\n"
                + "f 1/1/1 2/2/1 3/3/1 4/4/1\n");
        dir.newFolder("datas");
        String workingDir = System.getProperty("user.dir");
        // user.dir points at the temporary root, holding objs and datas, and is restored in
        // finally so later tests see the real working directory.
        System.setProperty("user.dir", dir.getRoot().getPath());
        try {
            Main.main(new String[0]);
        } finally {
            System.setProperty("user.dir", workingDir);
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(dir.getRoot(), "datas/quad.data")))) {
            ModelData data = (ModelData) in.readObject();
            // The face 1-2-3-4 splits into triangles 1-2-3 and 1-3-4, so vertices and texture
            // coordinates come in the order 1, 2, 3, 1, 3, 4.
            assertArrayEquals(new float[] {0, 0, 1, 2, 0, 1, 2, 3, 1, 0, 0, 1, 2, 3, 1, 0, 3, 1}, data.getMesh(), 0);
            assertArrayEquals(new float[] {0, 0, 0.5f, 0, 0.5f, 0.25f, 0, 0, 0.5f, 0.25f, 0, 0.25f}, data.getTextures(), 0);
        }
    }
}
