/*
 * Loads a Castor-unmarshalled NodeConfig from an XML file and answers lookups by node name and key
 * name. The no-argument constructor looks for adapter.xml in the directory of the code location,
 * while the other constructor takes an explicit path. Both parse the file once and keep the
 * result, which is null when the file is unreadable or fails to parse. Lookups compare names
 * case-insensitively and return the value of the first matching key.
 */
package exchange.client.common.currency;

import exchange.entity.nodeconfig.Key;
import exchange.entity.nodeconfig.Node;
import exchange.entity.nodeconfig.NodeConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

public class OpNodeConfig {
	/**
	 * Fixed path, read only by the no-argument returnNodeConfig.
	 */
	private static String _staticNodeConfigPath = "C:\\NodeConfig.xml";

	private String _sNodeConfigPath;

	private NodeConfig _NodeConfig = null;

	/**
	 * 初始化，默认读取程序所在目录下的adapter.xml文件
	 */
	public OpNodeConfig() {
		URL location = this.getClass().getProtectionDomain().getCodeSource().getLocation();
		String target = location.getPath();
		try {
			// 还原路径中的转义字符（如空格的%20），使含空格或中文的目录也能找到文件
			target = location.toURI().getPath();
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		// Keeps everything up to the last slash. A jar at /opt/app/lib/x.jar gives /opt/app/lib/,
		// while a classes-directory URL already ends in a slash and is kept whole.
		int inx = target.lastIndexOf("/");
		target = target.substring(0, inx + 1);
		System.out.println("target : " + target);
		String cfgName = "adapter.xml";
		_sNodeConfigPath = target + cfgName;
		_NodeConfig = readXml(_sNodeConfigPath);
	}

	/**
	 * 初始化，指定NodeConfig.xml文件的路径
	 */
	public OpNodeConfig(String sFilePath) {
		_sNodeConfigPath = sFilePath;
		_NodeConfig = readXml(_sNodeConfigPath);
	}

	/**
	 * 静态方法，返回NodeConfig对象
	 */
	public static NodeConfig returnNodeConfig() {
		return readXml(_staticNodeConfigPath);
	}

	/**
	 * 静态方法，返回NodeConfig对象
	 * 
	 * @param String
	 *            sFilePath Xml文件路径
	 */
	public static NodeConfig returnNodeConfig(String sFilePath) {
		return readXml(sFilePath);
	}

	public NodeConfig getNodeConfig() {
		return _NodeConfig;
	}

	/**
	 * 以NodeName.KeyName的形式读取NodeConfig中的节点内容
	 * 
	 * @param NodeName
	 *            节点名称
	 * @param KeyName
	 *            节点中的子项名
	 */
	public String readNodeConfig(String sNodeName, String sKeyName) {
		// Returns an empty string when no config was loaded, but null when the config exists and
		// the node or key is missing.
		String sTemp = "";
		if (_NodeConfig != null) {
			sTemp = readNodeConfig(_NodeConfig, sNodeName, sKeyName);
		}
		return sTemp;
	}

	/**
	 * 读取某个NodeConfig中的节点内容
	 * 
	 * @param oNodeConfig
	 *            NodeConfig对象
	 * @param sNodeName
	 *            节点名称
	 * @param sKeyName
	 *            节点中的子项名
	 */
	public static String readNodeConfig(NodeConfig oNodeConfig, String sNodeName,
			String sKeyName) {
		if (oNodeConfig != null) {
			if (sNodeName == null || sNodeName == "" || sKeyName == null
					|| sKeyName == "") {
				System.out.println("参数为空字符串，或者为空引用");
			} else {
				Node[] oNode = oNodeConfig.getNode();
				// The scan continues past a matching node that lacks the key, so every node with
				// that name is searched.
				for (int iconut = 0; iconut < oNode.length; iconut++) {
					if (oNode[iconut].getNodeName().toString()
							.equalsIgnoreCase(sNodeName)) {
						Key[] oKey = oNode[iconut].getKey();
						for (int icon = 0; icon < oKey.length; icon++) {
							if (oKey[icon].getKeyName().toString()
									.equalsIgnoreCase(sKeyName)) {
								return oKey[icon].getKeyValue();
							}
						}
					}
				}
				// 不存在此项
				System.out.println("不存在此节点" + sNodeName + "." + sKeyName);
			}
		} else {
			System.out.println("NodeConfig instance is null or not exist");
		}

		return null;
	}

	/**
	 * Returns null for an unreadable file and, after logging, for any read or parse error.
	 * Try-with-resources closes the reader on every path.
	 */
	private static NodeConfig readXml(String sFilePath) {
		File oFile = new File(sFilePath);
		if (oFile.canRead()) {
			try (Reader oReader = new FileReader(sFilePath)) {
				System.out.println("开始读xml文件:" + sFilePath);
				return NodeConfig.unmarshal(oReader);
			} catch (FileNotFoundException e1) {
				System.out.println("找不到文件:'" + sFilePath + "'");
				e1.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (MarshalException e) {
				System.out.println("MarshalException:'" + sFilePath + "'");
				e.printStackTrace();
			} catch (ValidationException e) {
				System.out.println("ValidationException:'" + sFilePath + "'");
				e.printStackTrace();
			}
		} else {
			System.out.println("File:'" + sFilePath + "' can't read or not exist");
			return null;
		}
		return null;
	}
}
