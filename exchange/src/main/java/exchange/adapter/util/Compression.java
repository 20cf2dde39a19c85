/*
 * Builds and unpacks zip archives with the Ant zip classes. listDirectory walks a directory
 * depth-first and returns paths relative to its parent. createZipFile turns those paths into
 * slash-separated entries written at maximum compression, and ZipDirectory sends that output to a
 * file. UnzipDirectory restores entries under a target directory and rejects any entry whose
 * canonical path leaves it, while unZipFile hands extraction to Ant's Expand task.
 */
package exchange.adapter.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Stack;

import org.apache.tools.ant.Project;
import org.apache.tools.ant.taskdefs.Expand;
import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipFile;
import org.apache.tools.zip.ZipOutputStream;

public class Compression {
	/**
	 * Copies until read returns -1. Neither stream is closed here, so the overloads below close
	 * only the file stream they open.
	 */
	private static void fileStreamCopy(InputStream in, OutputStream out)
			throws IOException {
		byte[] buffer = new byte[1024];
		int readCount;
		while ((readCount = in.read(buffer)) >= 0) {
			out.write(buffer, 0, readCount);
		}
	}

	private static void fileStreamCopy(File file, OutputStream out)
			throws IOException {
		InputStream in = new FileInputStream(file);
		try {
			fileStreamCopy(in, out);
		} finally {
			in.close();
		}
	}

	private static void fileStreamCopy(InputStream in, File file)
			throws IOException {
		OutputStream out = new FileOutputStream(file);
		try {
			fileStreamCopy(in, out);
		} finally {
			out.close();
		}
	}

	public static void ZipDirectory(File directory, File zipfile)
			throws IOException {
		OutputStream out = new FileOutputStream(zipfile);
		try {
			createZipFile(directory, out, false);
		} finally {
			out.close();
		}
	}

	/**
	 * Compares canonical paths. With base /tmp/out, the name "../x" resolves to /tmp/x and throws.
	 * Checking against the base plus a separator stops /tmp/outside from passing as a child of
	 * /tmp/out.
	 */
	private static File entryFile(File directory, String name)
			throws IOException {
		File file = new File(directory, name);
		String base = directory.getCanonicalPath();
		String path = file.getCanonicalPath();
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		if (!path.equals(base) && !path.startsWith(prefix)) {
			throw new IOException("Entry is outside of the target directory: " + name);
		}
		return file;
	}

	public static void UnzipDirectory(File zipfile, File directory)
			throws IOException {
		ZipFile zfile = new ZipFile(zipfile);
		try {
			Enumeration<?> entries = zfile.getEntries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = (ZipEntry) entries.nextElement();
				File file = entryFile(directory, entry.getName());
				if (entry.isDirectory()) {
					file.mkdirs();
				} else {
					// Parents are created for every file because an archive may list a file before
					// its directory entry, or with no directory entry at all.
					file.getParentFile().mkdirs();
					InputStream in = zfile.getInputStream(entry);
					try {
						fileStreamCopy(in, file);
					} finally {
						in.close();
					}
				}
			}
		} finally {
			zfile.close();
		}
	}

	/**
	 * 解压zip文件
	 * 
	 * @param sourceFile
	 * @param descFile
	 */
	public static void unZipFile(File sourceFile, File descFile) {

		// The task gets a fresh Project before execute, and entry names are decoded as UTF-8.
		Project pro = new Project();
		Expand ex = new Expand();
		ex.setProject(pro);
		ex.setSrc(sourceFile);
		ex.setOverwrite(false);
		ex.setDest(descFile);
		ex.setEncoding("UTF-8");
		ex.execute();
	}

	public static void createZipFile(File srcDir, OutputStream out,
			boolean verbose) throws IOException {
		List<String> fileList = listDirectory(srcDir);

		ZipOutputStream zout = new ZipOutputStream(out);
		// Entry names are written in GBK, and level 9 is the strongest deflate setting.
		zout.setEncoding("GBK");
		zout.setLevel(9);

		zout.setComment("Zipper v1.2");

		System.out.println("＝＝＝＝＝＝开始压缩文件＝＝＝＝＝＝");

		try {
			for (String fileName : fileList) {
				// Names from listDirectory start with srcDir's own name, so they are resolved
				// against its parent, and that name becomes the top folder inside the archive.
				File file = new File(srcDir.getParent(), fileName);
				if (verbose) {
					System.out.println("  adding: " + fileName);
				}
				String zipName = fileName;
				if (File.separatorChar != '/') {
					zipName = fileName.replace(File.separatorChar, '/');
				}
				if (file.isFile()) {
					ZipEntry ze = new ZipEntry(zipName);
					ze.setTime(file.lastModified());
					zout.putNextEntry(ze);
					FileInputStream fin = new FileInputStream(file);
					try {
						byte[] buffer = new byte[4096];
						int n;
						while ((n = fin.read(buffer)) > 0) {
							zout.write(buffer, 0, n);
						}
					} finally {
						fin.close();
					}
				} else {
					// A trailing slash marks the entry as a directory in the zip format.
					ZipEntry ze = new ZipEntry(zipName + '/');
					ze.setTime(file.lastModified());
					zout.putNextEntry(ze);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// zout is closed before the exception is rethrown. Precise rethrow lets the caught
			// Exception pass as the declared IOException.
			zout.close();
			throw ex;
		}
		System.out.println("－－－－－－－－－文件压缩结束－－－－－－－");
		zout.close();

	}

	/**
	 * Walks the tree depth-first with a stack of paths relative to the directory's parent. For
	 * /data/a holding b.txt and c/d.txt, the list holds a/b.txt, a/c and a/c/d.txt, in the order
	 * File.list returns them. A plain file yields just its name, or an empty list if it is
	 * unreadable. An unreadable nested file, or an entry that is neither file nor directory,
	 * throws IOException.
	 */
	public static List<String> listDirectory(File directory) throws IOException {
		Stack<String> stack = new Stack<String>();

		List<String> list = new ArrayList<String>();

		if (directory.isFile()) {
			if (directory.canRead()) {
				list.add(directory.getName());
			}
			return list;
		}

		String root = directory.getParent();
		stack.push(directory.getName());
		while (!stack.empty()) {
			String current = stack.pop();

			File curDir = new File(root, current);

			String[] fileList = curDir.list();

			// list returns null when a path cannot be listed, and that path is then skipped
			// silently.
			if (fileList != null) {
				for (String entry : fileList) {
					File f = new File(curDir, entry);

					if (f.isFile()) {
						if (!f.canRead()) {
							System.err.println("File " + f.getPath()
									+ " is unreadable");

							throw new IOException("Can't read file: "
									+ f.getPath());
						}

						list.add(current + File.separator + entry);
					} else if (f.isDirectory()) {
						list.add(current + File.separator + entry);

						stack.push(current + File.separator + f.getName());
					} else {
						throw new IOException("Unknown entry: " + f.getPath());
					}
				}
			}
		}
		return list;
	}
}
