/*
 * Creates, updates, rolls back, backs up and deletes task files through CfgManager, and looks up
 * route nodes on a Task. Task and backup folders are read once from the loaded configuration.
 * Every task gets unique ids and file names, so files left by earlier runs or tests don't collide.
 */
package com.solsalio.util;

import static org.junit.Assert.*;

import com.solsalio.mq.base.NodeInfo;
import com.solsalio.mq.base.Task;

import java.io.File;

import org.junit.Test;

/**
 * CfgManager任务文件测试，目录为运行目录下TransConfig.xml设置的TaskPath和TaskBackPath
 */
public class CfgManagerTest {
	private static File taskDir = new File(CfgManager.transCfg.getTaskPath());
	private static File backDir = new File(CfgManager.transCfg.getTaskBackPath());

	/** 生成任务，每次的ID和配置名称不同，测试之间互不影响 */
	private static Task task(int type) {
		// nanoTime differs between calls, so the id and the configuration name are unique even for
		// two tasks made back to back.
		return new Task("id" + System.nanoTime(), type, "a.zip", Task.STATUS_START, 10, 0, "M1", "/tmp", "cfg" + System.nanoTime());
	}

	/** 按任务类型命名任务文件，同名任务追加序号而不覆盖；名称含路径分隔符时失败 */
	@Test
	public void createTaskFileNamesByTypeWithoutOverwriting() throws Exception {
		int[] types = {Task.FILE_SEND, Task.FILE_REC, Task.ROUTER};
		String[] suffixes = {"_Send", "_Receive", "_Router"};
		for (int i = 0; i < types.length; i++) {
			Task first = task(types[i]);
			Task second = task(types[i]);
			second.setCfgFileName(first.getCfgFileName());
			// Expected name: configuration name, "_", this node's name, then the suffix for the
			// task type; createTaskFile rewrites the task's own name to it.
			String name = first.getCfgFileName() + "_" + CfgManager.transCfg.getNodeName() + suffixes[i];
			assertTrue(CfgManager.createTaskFile(first));
			assertTrue(CfgManager.createTaskFile(second));
			assertEquals(name, first.getCfgFileName());
			// A second task with the same base name gets _1 appended instead of overwriting the
			// first file.
			assertEquals(name + "_1", second.getCfgFileName());
			// On disk the file is the task name plus .tmp.cfg.
			assertEquals(first.getTaskId(), CfgManager.getTaskFromFile(new File(taskDir, name + ".tmp.cfg")).getTaskId());
			assertEquals(second.getTaskId(), CfgManager.getTaskFromFile(new File(taskDir, name + "_1.tmp.cfg")).getTaskId());
		}
		Task bad = task(Task.ROUTER);
		bad.setCfgFileName("a/b");
		// A name containing a path separator makes createTaskFile return false.
		assertFalse(CfgManager.createTaskFile(bad));
	}

	/** 更新、回滚、备份、删除任务文件；文件不存在时更新和回滚抛出异常 */
	@Test
	public void taskFileLifecycle() throws Exception {
		Task tk = task(Task.FILE_SEND);
		assertTrue(CfgManager.createTaskFile(tk));
		File file = new File(taskDir, tk.getCfgFileName() + ".tmp.cfg");
		tk.setStatus(Task.STATUS_COMPLETE);
		tk.setTranssize(5);
		CfgManager.updateTaskFile(tk);
		// getTaskFromFile accepts either a path string or a File.
		assertEquals(5, CfgManager.getTaskFromFile(file.getPath()).getTranssize());
		CfgManager.RollbackTaskFile(tk);
		// After the status was set to STATUS_COMPLETE, rollback writes back a file whose status is
		// 1.
		assertEquals(1, CfgManager.getTaskFromFile(file).getStatus());

		// backTask moves the file into the backup folder under the same name. Reading the old path
		// then gives null rather than an exception.
		CfgManager.backTask(tk);
		assertFalse(file.exists());
		assertEquals(tk.getTaskId(), CfgManager.getTaskFromFile(new File(backDir, file.getName())).getTaskId());
		assertNull(CfgManager.getTaskFromFile(file));
		// Once the file is gone, update and rollback both throw.
		try { CfgManager.updateTaskFile(tk); fail(); } catch (Exception expected) {}
		try { CfgManager.RollbackTaskFile(tk); fail(); } catch (Exception expected) {}

		Task other = task(Task.FILE_REC);
		CfgManager.createTaskFile(other);
		assertTrue(CfgManager.deleteTaskFile(other));
		assertFalse(new File(taskDir, other.getCfgFileName() + ".tmp.cfg").exists());
	}

	/** 按节点名查找当前节点和下一节点，未知节点抛出异常 */
	@Test
	public void taskRouteLookup() throws Exception {
		Task tk = task(Task.ROUTER);
		NodeInfo nodeA = new NodeInfo("h", "1", "nodeA", null, null);
		NodeInfo nodeB = new NodeInfo("h", "1", "nodeB", null, nodeA);
		nodeA.setNextNode(nodeB);
		tk.addNodeInfo(nodeA);
		tk.addNodeInfo(nodeB);
		assertSame(nodeA, tk.getCurrentNode("nodeA"));
		assertSame(nodeB, tk.getNextNode("nodeA"));
		assertNull(tk.getNextNode("nodeB"));
		assertNull(tk.getCurrentNode("nodeX"));
		// getCurrentNode returns null for an unknown name, while getNextNode throws.
		try { tk.getNextNode("nodeX"); fail(); } catch (Exception expected) {}
	}
}
