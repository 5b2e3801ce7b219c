/*
 * Tests how FileUtils copies a stream into a file and deletes a file tree, inside a JUnit
 * temporary folder that is removed after each test. The copy test writes to the same target twice,
 * to show that the second write replaces the first and that the stream is closed, and then passes
 * a null stream. The delete test builds a nested tree and deletes it.
 */
package com.galralor.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void copyCreatesMissingDirectoriesReplacesTheFileAndClosesTheStream() throws Exception {
        // Neither parent directory exists yet, so the first copy has to create both of them before
        // it can succeed.
        File target = new File(folder.getRoot(), "GalralorAssistant/ivw/hlw_bc.cfg");
        assertTrue(FileUtils.copyFile(new ByteArrayInputStream(new byte[]{1, 2, 3, 4}), target));

        AtomicBoolean closed = new AtomicBoolean();
        // The overridden close records whether copyFile closed the stream it was handed, and the
        // assertion below reads that flag.
        InputStream in = new ByteArrayInputStream(new byte[]{9}) {
            @Override
            public void close() {
                closed.set(true);
            }
        };
        assertTrue(FileUtils.copyFile(in, target));
        // Only the one new byte is left, so the four bytes from the first copy were replaced
        // rather than kept.
        assertArrayEquals(new byte[]{9}, Files.readAllBytes(target.toPath()));
        assertTrue(closed.get());
        // A null stream makes copyFile return false instead of throwing.
        assertFalse(FileUtils.copyFile(null, target));
    }

    @Test
    public void deleteRemovesATreeAndAcceptsNull() throws Exception {
        File dir = folder.newFolder("data");
        assertTrue(new File(dir, "a/b").mkdirs());
        Files.write(new File(dir, "a/b/c.txt").toPath(), new byte[]{1});
        Files.write(new File(dir, "d.txt").toPath(), new byte[]{1});

        FileUtils.deleteFiles(dir);
        // Null must pass without throwing, and the test fails if it does throw.
        FileUtils.deleteFiles(null);
        // The directory itself is gone, not just the files under it.
        assertFalse(dir.exists());
    }
}
