/*
 * Exercises Utility's zip, extract, attachment task-file, digest and digest-line helpers on real
 * files in a temporary folder. setUp writes two small files and records them in the files vector,
 * which each test hands to the zip helpers. The public static write, read, entries and evilZip
 * helpers build and inspect fixtures. entries returns sorted names, so the assertions don't depend
 * on archive order.
 */
package exchange.helper;

import static org.junit.Assert.*;

import com.solsalio.mq.base.FileInfo;
import com.solsalio.mq.base.NodeInfo;
import com.solsalio.mq.base.Task;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipFile;
import org.apache.tools.zip.ZipOutputStream;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 文件列表压缩、解压、附件压缩任务文件、文件摘要和订阅摘要行
 */
public class UtilityTest {

	/**
	 * The rule creates the folder under target before each test and deletes it afterwards.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder(new File("target"));

	private File src;
	/**
	 * JUnit makes a new instance for every test, so an entry added here in one test is not seen by
	 * the next.
	 */
	private Vector<FileInfo> files = new Vector<FileInfo>();

	@Before
	public void setUp() throws Exception {
		src = tmp.newFolder("src");
		write(new File(src, "a.txt"), "aaa");
		write(new File(src, "b.xml"), "<b/>");
		files.add(new FileInfo(src.getPath(), "a.txt"));
		files.add(new FileInfo(src.getPath(), "b.xml"));
	}

	public static void write(File f, String text) throws Exception {
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), text.getBytes("UTF-8"));
	}

	public static String read(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()), "UTF-8");
	}

	public static List<String> entries(File zip) throws Exception {
		List<String> names = new ArrayList<String>();
		ZipFile z = new ZipFile(zip);
		// This zip library's getEntries returns a raw Enumeration, hence the cast of each element.
		for (Object e : Collections.list(z.getEntries()))
			names.add(((ZipEntry) e).getName());
		z.close();
		Collections.sort(names);
		return names;
	}

	@Test
	public void fileListsAreZippedAndExtracted() throws Exception {
		File plain = new File(tmp.getRoot(), "plain.zip");
		// Without a prefix, entries sit at the root of the archive.
		assertTrue(Utility.ZipFileList(files, plain.getPath()));
		assertEquals("[a.txt, b.xml]", entries(plain).toString());
		File out = tmp.newFolder("out");
		Utility.ExtractZipFile(plain.getPath(), out.getPath());
		assertEquals("aaa", read(new File(out, "a.txt")));

		File data = new File(tmp.getRoot(), "data.zip");
		assertTrue(Utility.ZipFileList(files, data.getPath(), "BizData/"));
		assertEquals("[BizData/a.txt, BizData/b.xml]", entries(data).toString());
		// The entry is found by its bare name under the BizData/ prefix and written to a data
		// subfolder of the output path, whose path is returned; a name absent from the archive
		// yields "".
		String picked = Utility.ExtractSelectedFileFromZip(data.getPath(), "b.xml", out.getPath());
		assertEquals(new File(out, "data/b.xml").getPath(), picked);
		assertEquals("<b/>", read(new File(picked)));
		assertEquals("", Utility.ExtractSelectedFileFromZip(data.getPath(), "c.xml", out.getPath()));

		// 列表中的文件不存在时压缩失败
		files.add(new FileInfo(src.getPath(), "missing.txt"));
		// One missing file makes the whole call return false.
		assertFalse(Utility.ZipFileList(files, new File(tmp.getRoot(), "missing.zip").getPath()));
		// Index 2 is the missing entry just added; removing it restores the two-file list for the
		// DB zip.
		files.remove(2);

		File db = new File(tmp.getRoot(), "db.zip");
		assertTrue(Utility.ExchangeDBZipFileList(files, db.getPath(), "DB/"));
		assertEquals("[DB/a.txt, DB/b.xml]", entries(db).toString());
	}

	/** 含条目../evil.txt的zip */
	public static File evilZip(File dir) throws Exception {
		File zip = new File(dir, "evil.zip");
		ZipOutputStream zout = new ZipOutputStream(new FileOutputStream(zip));
		// This entry name climbs one level above whatever folder it is extracted into.
		zout.putNextEntry(new ZipEntry("../evil.txt"));
		zout.write("x".getBytes());
		zout.close();
		return zip;
	}

	@Test
	public void extractRefusesAnEntryOutsideTheOutputFolder() throws Exception {
		try {
			// Any exception passes; extracting into out would resolve ../evil.txt to the temporary
			// root, which the next assertion checks stays empty.
			Utility.ExtractZipFile(evilZip(tmp.getRoot()).getPath(), tmp.newFolder("out").getPath());
			fail();
		} catch (Exception expected) {
		}
		assertFalse(new File(tmp.getRoot(), "evil.txt").exists());
	}

	@Test
	public void attachmentZipWritesItsTaskFile() throws Exception {
		File zipDir = tmp.newFolder("zip"), taskDir = tmp.newFolder("task");
		Vector<NodeInfo> nodes = new Vector<NodeInfo>();
		nodes.add(new NodeInfo("10.0.0.1", "7676", "F0", null, null));
		// Folders are passed with a trailing separator. From att.zip the helper writes att-1.zip
		// and a task file att-1.zip.tmp in the task folder.
		assertTrue(Utility.ExchangeAttachmentZipFileList(files, zipDir.getPath() + File.separator, "att.zip", nodes,
				"Attachment/", "Q", taskDir.getPath() + File.separator));
		File zip = new File(zipDir, "att-1.zip");
		assertEquals("[Attachment/a.txt, Attachment/b.xml]", entries(zip).toString());
		Task task = (Task) Utility.taskReadOutFile(new File(taskDir, "att-1.zip.tmp").getPath());
		// Both the task id and the queue name are the prefix Q plus 1. The file size equals the
		// real zip length, and the path keeps its trailing separator.
		assertEquals("Q1|Q1|att-1.zip|att-1.zip|1|1|" + zip.length() + "|" + zipDir.getPath() + File.separator, task.getTaskId() + "|"
				+ task.getMqname() + "|" + task.getFilename() + "|" + task.getCfgFileName() + "|" + task.getType() + "|"
				+ task.getStatus() + "|" + task.getFilesize() + "|" + task.getFilepath());
		assertEquals("b.xml", task.files.get(1).getFileName());
		assertEquals("F0", task.nodes.get(0).getNodeName());
	}

	@Test
	public void digestIsTheFullHexOfTheFile() throws Exception {
		File f = new File(src, "a.txt");
		write(f, "abc");
		String md5 = Utility.GenerateFileDigest(f.getPath(), "MD5");
		// The expected value is the full-length lowercase hex digest, with every byte kept.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", md5);
		assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", Utility.GenerateFileDigest(f.getPath(), "SHA1"));
		assertTrue(Utility.IsIntegrality(f.getPath(), md5, "MD5"));
		write(f, "abd");
		// Changing one byte makes the stored MD5 no longer match.
		assertFalse(Utility.IsIntegrality(f.getPath(), md5, "MD5"));
	}

	@Test
	public void subscriptionDigestLineIsSplitIntoItsParts() {
		// Line layout is number, " : ", resource code, ":", organisation name, then a trailing
		// space; each getter returns its part without the surrounding spaces.
		String line = "23423423 : A2121.100.23:XXX银行总行 ";
		assertEquals("23423423", Utility.GetFileNumDigestInfo(line));
		assertEquals("A2121.100.23", Utility.GetResCodeDigestInfo(line));
		assertEquals("XXX银行总行", Utility.GetProviderOrgNameDigestInot(line));
	}
}
