/*
 * Tests the Compression utilities and the test.zipTest class on a small tree built in a temporary
 * folder under target. Before each test, setUp writes src/a.txt and src/sub/b.txt. The in-process
 * tests zip that tree, unzip it with two different methods, and check that an entry pointing
 * outside the destination raises IOException and writes nothing. zipTest's doZip and unZip work on
 * paths relative to the working folder, so they run in a child JVM started by the zipTest helper
 * with that folder set, and the child's exit code reports success or failure.
 */
package exchange.adapter.util;

import static exchange.helper.UtilityTest.*;
import static org.junit.Assert.*;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 目录压缩和解压（Compression），及test.zipTest的doZip、unZip
 */
public class CompressionTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder(new File("target"));

	private File src;

	@Before
	public void setUp() throws Exception {
		src = new File(tmp.getRoot(), "src");
		write(new File(src, "a.txt"), "aaa");
		write(new File(src, "sub/b.txt"), "bbb");
	}

	@Test
	public void directoryIsZippedAndUnzipped() throws Exception {
		File zip = new File(tmp.getRoot(), "src.zip");
		Compression.ZipDirectory(src, zip);
		// Entry names are relative to the parent of src, so the folder name prefixes each path,
		// and the sub folder gets its own entry ending in a slash.
		assertEquals("[src/a.txt, src/sub/, src/sub/b.txt]", entries(zip).toString());

		File out = tmp.newFolder("out");
		Compression.UnzipDirectory(zip, out);
		assertEquals("bbb", read(new File(out, "src/sub/b.txt")));
		File ant = tmp.newFolder("ant");
		Compression.unZipFile(zip, ant);
		assertEquals("aaa", read(new File(ant, "src/a.txt")));
	}

	@Test
	public void unzipRefusesAnEntryOutsideTheFolder() throws Exception {
		try {
			Compression.UnzipDirectory(evilZip(tmp.getRoot()), tmp.newFolder("out"));
			fail();
		} catch (java.io.IOException expected) {
		}
		// Besides the exception, nothing may appear beside the destination folder, so a partial
		// write before the failure would also fail the test.
		assertFalse(new File(tmp.getRoot(), "evil.txt").exists());
	}

	/** 子进程入口：zipTest的zip文件d:\1.zip和解压的条目都在工作目录，故在target下的临时目录中运行 */
	public static void main(String[] args) throws Exception {
		test.zipTest z = new test.zipTest();
		if (args[0].equals("doZip"))
			z.doZip(args[1]);
		else
			z.unZip(args[1]);
	}

	private void zipTest(File dir, String op, String arg, int exit) throws Exception {
		// Uses the class path Surefire exposes for tests when it is set, otherwise the JVM's own,
		// so the child can load this class and test.zipTest.
		String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", cp,
				getClass().getName(), op, arg).directory(dir).redirectErrorStream(true)
				.redirectOutput(new File(tmp.getRoot(), "zipTest.log")).start();
		// waitFor blocks until the child ends; an exception escaping main makes the JVM exit with
		// 1.
		assertEquals(exit, p.waitFor());
	}

	@Test
	public void zipTestZipsTheFolderAndUnzipsIntoTheWorkingFolder() throws Exception {
		File root = tmp.getRoot();
		zipTest(root, "doZip", "src", 0);
		File zip = new File(root, "d:\\1.zip");
		// Unlike the zip from Compression.ZipDirectory, this one holds no separate entry for the
		// sub folder.
		assertEquals("[src/a.txt, src/sub/b.txt]", entries(zip).toString());
		new File(src, "sub/b.txt").delete();
		zipTest(root, "unZip", zip.getName(), 0);
		assertEquals("bbb", read(new File(src, "sub/b.txt")));

		File inner = tmp.newFolder("inner");
		// 拒绝解压目录外的条目时，unZip的异常使程序失败退出
		zipTest(inner, "unZip", evilZip(tmp.getRoot()).getPath(), 1);
		assertFalse(new File(root, "evil.txt").exists());
	}
}
