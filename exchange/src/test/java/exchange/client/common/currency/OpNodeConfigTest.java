/*
 * Checks that OpNodeConfig.readNodeConfig finds adapter.xml beside its own class file even when
 * the folder name contains a space and Chinese characters. The class file and adapter.xml are
 * copied from target/classes into such a folder, and a custom loader defines only OpNodeConfig
 * from there, so the class locates itself in that folder.
 */
package exchange.client.common.currency;

import static org.junit.Assert.*;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 读取程序所在目录下的adapter.xml，目录名含空格和中文时也能找到
 */
public class OpNodeConfigTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder(new File("target"));

	@Test
	public void readsAdapterXmlBesideTheCodeInAFolderWithSpaces() throws Exception {
		File dir = tmp.newFolder("适配器 程序");
		String name = OpNodeConfig.class.getName();
		File cls = new File(dir, name.replace('.', '/') + ".class");
		cls.getParentFile().mkdirs();
		Files.copy(new File("target/classes", name.replace('.', '/') + ".class").toPath(), cls.toPath());
		Files.copy(new File("target/classes/adapter.xml").toPath(), new File(dir, "adapter.xml").toPath());
		// 只有OpNodeConfig从该目录载入，其余的类仍取自类路径
		ClassLoader loader = new URLClassLoader(new URL[] { dir.toURI().toURL() }, getClass().getClassLoader()) {
			@Override
			protected Class<?> loadClass(String n, boolean resolve) throws ClassNotFoundException {
				if (!n.equals(name))
					return super.loadClass(n, resolve);
				Class<?> c = findLoadedClass(n);
				// Returns the class this loader already defined, because calling findClass again
				// for the same name would try to define it a second time.
				return c != null ? c : findClass(n);
			}
		};
		// The method is called through reflection because this class differs from the OpNodeConfig
		// the test was compiled against, so a cast would fail.
		Object config = loader.loadClass(name).newInstance();
		assertEquals("SAPP200904250000010",
				config.getClass().getMethod("readNodeConfig", String.class, String.class).invoke(config, "adapter", "appcode"));
	}
}
