/*
 * Loads, saves and relocates TransConfig against its fixed configuration file. all joins every
 * getter in file order, so a single comparison covers every value. The save and missing-folder
 * tests change the file or its folder on disk and restore it in finally blocks. The last test
 * loads the class through a separate class loader with no resource beside it.
 */
package com.solsalio.util;

import static org.junit.Assert.*;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.junit.Test;

/**
 * TransConfig测试，读写运行目录下的d:/javalib/MessageQueue/TransConfig.xml
 */
public class TransConfigTest {
	/**
	 * Without a drive letter in effect, this path resolves relative to the working directory.
	 */
	private static File file = new File("d:/javalib/MessageQueue/TransConfig.xml");

	/** 全部配置值，按TransConfig.xml中的顺序 */
	private static String all(TransConfig c) {
		return String.join(" ", c.getNodeName(), c.getMqHost(), c.getMqPort(), c.getTaskQueue(), c.getDocRecQueue(),
				c.getDocSndQueue(), c.getCmdRecQueue(), c.getFileThreadNum(), c.getDocThreadNum(), c.getTaskPath(),
				c.getTaskBackPath(), c.getTaskTempPath());
	}

	@Test
	public void loadsShippedValues() {
		assertEquals("nodeA 127.0.0.1 7676 TaskQueue DocRecQueue DocSndQueue CmdRecQueue 2 2 task taskback tasktemp",
				all(new TransConfig()));
	}

	/** saveValue写回修改的值，其他值不变；测试后恢复文件 */
	@Test
	public void saveValueWritesChangedValues() throws Exception {
		// The original bytes are kept and written back in finally, so a failed assertion still
		// restores the file.
		byte[] saved = Files.readAllBytes(file.toPath());
		try {
			TransConfig c = new TransConfig();
			c.setMqPort("7677");
			c.setTaskBackPath("back2");
			c.saveValue();
			TransConfig reloaded = new TransConfig();
			assertEquals("7677", reloaded.getMqPort());
			// Beyond the two changed values, all the others must survive the save and reload.
			assertEquals(all(c), all(reloaded));
		} finally {
			Files.write(file.toPath(), saved);
		}
	}

	/** 配置目录不存在时加载抛出异常，saveValue也抛出异常而不是静默失败 */
	@Test
	public void missingConfigFolderFailsLoadAndSave() throws Exception {
		// Built while the folder still exists, so saveValue is tested on an instance that loaded
		// successfully.
		TransConfig c = new TransConfig();
		File dir = file.getParentFile(), moved = new File(dir.getPath() + ".moved");
		// Renaming the whole folder makes loading and saving fail at once.
		assertTrue(dir.renameTo(moved));
		try {
			try { new TransConfig(); fail(); } catch (Exception expected) {}
			try { c.saveValue(); fail(); } catch (Exception expected) {}
		} finally {
			assertTrue(moved.renameTo(dir));
		}
	}

	/** 类旁没有TransConfig.xml资源时仍从固定路径读取配置 */
	@Test
	public void loadsWithoutResourceBesideClass() throws Exception {
		// Only the class file is copied, so no TransConfig.xml resource sits beside it in the new
		// folder.
		File classes = new File("tasktemp/classes"), cls = new File(classes, "com/solsalio/util/TransConfig.class");
		cls.getParentFile().mkdirs();
		Files.copy(TransConfig.class.getResourceAsStream("TransConfig.class"), cls.toPath(), StandardCopyOption.REPLACE_EXISTING);
		// The loader also sees the dom4j and log4j jars. Its parent is the platform loader, above
		// the application classpath, so TransConfig is loaded again from the copied class.
		URL[] urls = {classes.toURI().toURL(), Document.class.getProtectionDomain().getCodeSource().getLocation(),
				Logger.class.getProtectionDomain().getCodeSource().getLocation()};
		ClassLoader context = Thread.currentThread().getContextClassLoader();
		try (URLClassLoader loader = new URLClassLoader(urls, ClassLoader.getSystemClassLoader().getParent())) {
			// The context loader is switched to the new one and restored in finally.
			Thread.currentThread().setContextClassLoader(loader);
			Object c = loader.loadClass(TransConfig.class.getName()).getConstructor().newInstance();
			// Reflection is used because the class from the other loader is not the TransConfig
			// type known here.
			assertEquals("nodeA", c.getClass().getMethod("getNodeName").invoke(c));
		} finally {
			Thread.currentThread().setContextClassLoader(context);
		}
	}
}
