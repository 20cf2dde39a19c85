package com.solsalio.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * TransConfig测试，读写运行目录下的d:/javalib/MessageQueue/TransConfig.xml
 */
public class TransConfigTest {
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
		byte[] saved = Files.readAllBytes(file.toPath());
		try {
			TransConfig c = new TransConfig();
			c.setMqPort("7677");
			c.setTaskBackPath("back2");
			c.saveValue();
			TransConfig reloaded = new TransConfig();
			assertEquals("7677", reloaded.getMqPort());
			assertEquals(all(c), all(reloaded));
		} finally {
			Files.write(file.toPath(), saved);
		}
	}
}
