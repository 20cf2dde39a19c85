/*
 * Zips a directory tree into a fixed archive path and unpacks an archive into the working
 * directory, using the Ant zip classes. doZip opens the output stream and passes it to the
 * recursive handleDir, which adds one entry per file and one per empty directory. unZip walks the
 * archive's entries, checks each resolved path with isInside, and then creates a directory or
 * copies the entry's bytes. Both directions copy through the same buf and readedBytes fields of
 * the instance.
 */
package test;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;

import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipFile;
import org.apache.tools.zip.ZipOutputStream;

public class zipTest {
private ZipFile zipFile;
private ZipOutputStream zipOut;
private ZipEntry zipEntry;
private int bufSize;
private byte[] buf;
/**
 * Byte count of the latest read, kept as a field and shared by the zip and unzip copy loops.
 */
private int readedBytes;
    /**
     * Defaults to a 512-byte copy buffer.
     */
    public zipTest () {
        this (512);
    }

    public zipTest (int bufSize) {
       // Each instance has its own bufSize and buf; setBufSize sizes buf anew.
       this.bufSize = bufSize;
       this.buf = new byte[this.bufSize];
    }

    public void doZip (String zipDirectory) throws IOException {
        File zipDir = new File(zipDirectory);
        
        //指定的路径
        String zipFileName =  "d:\\1.zip";
        try {
          zipOut = 
            new ZipOutputStream(new BufferedOutputStream
                                (new FileOutputStream(zipFileName)));
            try {
                handleDir(zipDir, zipOut);
            } finally {
                // Closing in finally writes out the archive's central directory even when
                // handleDir throws partway through.
                zipOut.close();
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
            throw ioe;
        }
    }

    private void handleDir (File dir, ZipOutputStream zipOut)
        throws IOException {
        FileInputStream fileIn;
        // listFiles returns null when dir is not a directory, so that case fails with a
        // NullPointerException at the length check.
        File[] files = dir.listFiles();

        // An empty directory yields its own directory entry, its path marked by a trailing slash.
        if (files.length == 0) {
            zipOut.putNextEntry(new ZipEntry(dir.toString() + "/"));
            zipOut.closeEntry();
        } else {
            for (File file : files) {
                if (!file.isDirectory()) {
                    fileIn = new FileInputStream(file);
                    try {
                        // The entry name is the file's path as built from zipDirectory, so a
                        // relative argument yields relative names and an absolute one yields
                        // absolute names.
                        zipOut.putNextEntry(new ZipEntry(file.toString()));

                        // read returns -1 at end of file; with a zero-length buffer it returns 0
                        // at once, so after setBufSize(0) every file is stored as an empty entry.
                        while ((readedBytes = fileIn.read(buf)) > 0) {
                            zipOut.write(buf, 0, readedBytes);
                        }
                    } finally {
                        fileIn.close();
                    }
                    zipOut.closeEntry();
                } else {
                    // Recurses one level per subdirectory, writing into the same stream.
                    handleDir(file, zipOut);
                }
            }
        }
    }

    public void unZip (String unZipfileName) throws IOException {
        FileOutputStream fileOut;
        File file;
        InputStream inputStream;

        try {
            // Kept in the field so the catch block can close it.
            zipFile = new ZipFile(unZipfileName);
            // Entries are checked against the canonical working directory, the same base that new
            // File(name) resolves relative names against.
            File baseDir = new File(".").getCanonicalFile();

            for (Enumeration entries = zipFile.getEntries();
                    entries.hasMoreElements(); ) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                file = new File(entry.getName());

                // Canonical paths resolve ".." and links, so an entry like ../x or an absolute
                // name is rejected. The exception is passed on to the caller, and entries written
                // before it stay on disk.
                if (!isInside(baseDir, file)) {
                    throw new IOException("Entry is outside of the target dir: " + entry.getName());
                }

                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    // 如果指定文件的目录不存在,则创建之.
                    File parent= file.getParentFile();

                    // parent is null when the entry name has no directory part, and the file then
                    // goes straight into the working directory.
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }

                    inputStream = zipFile.getInputStream(entry);
                    fileOut = new FileOutputStream(file);

                    try {
                        while ((readedBytes = inputStream.read(buf)) > 0) {
                            fileOut.write(buf, 0, readedBytes);
                        }
                    } finally {
                        fileOut.close();

                        inputStream.close();
                    }
                }
            }

            zipFile.close();
        } catch (IOException ioe) {
            ioe.printStackTrace();
            if (zipFile != null) {
                zipFile.close();
            }
            throw ioe;
        }
    }

    private static boolean isInside (File baseDir, File file) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String path = file.getCanonicalPath();
        // For basePath /work the prefix is /work/, so /work/a passes while /work2/a fails,
        // although both start with /work.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return path.equals(basePath) || path.startsWith(prefix);
    }

    public void setBufSize (int bufSize) {
       this.bufSize = bufSize;
       // A negative size throws NegativeArraySizeException, with bufSize already changed.
       this.buf = new byte[this.bufSize];
    }
    
    /**
     * Assigns a path string and returns; it neither zips nor unzips.
     */
    public static void main (String [] args) throws Exception {
        String s="D:\\ZoomIt\\";
    }
}
