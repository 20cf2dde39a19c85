/*
 * Parses an empty envelope skeleton with dom4j, selects its Header through a namespace-prefixed
 * XPath and prints that header's serialized XML. Four more sample envelope strings are built next
 * to it, but main reads only the empty one. The prefix map is registered on the reader's document
 * factory before the XPath is built, because the expression's EnvelopeXMLNS prefix depends on that
 * map. A separate private helper pretty-prints a given document into a GBK-encoded file and
 * returns its first argument unchanged.
 */
package test;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.XPath;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;

/**
 * All work is static: main ignores args, and every input it uses is a string literal declared
 * inside it.
 */
public class testLoadXML {

      public static void main(String[] args) throws Exception {
            // Request envelope: the header's Router carries only the ExchangeSponsor. The body's
            // AppRequest resets the default namespace with xmlns="", so AppRequest and everything
            // under it are in no namespace, while Header stays in the envelope namespace.
            String sAppRequestEnvelope=
                  "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Envelope xmlns=\"http://www.powerrich.com.cn/Envelope\"><Header><EnvelpeId>N10001002910561APPSZ01200910280000011257302621496158000</EnvelpeId><Router><ExchangeSponsor><Node><NodeName>\ufffd\u02bc\ufffd\ufffd\u01f0\ufffd\u00fb\ufffd</NodeName><NodeCode>N1000100</NodeCode><NodeType>FrontNodeType</NodeType></Node><RequestType>APPREQUEST_FETCHRESDATA</RequestType><AppId>2910561APPSZ0120091028000001</AppId><ServiceEndpoint>172.18.220.100</ServiceEndpoint><Port></Port><MqHost>172.18.220.100</MqHost><MqPort>7676</MqPort></ExchangeSponsor></Router></Header><Body xmlns:ns1=\"http://www.powerrich.com.cn/Envelope\" ns1:BodyType=\"AppRequest\"><AppRequest xmlns=\"\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:type=\"AppRequest\"><RequestID>2910561APPSZ012009102800000120091104104334966498</RequestID><AppId>2910561APPSZ0120091028000001</AppId><ConditionObject><ResCode>291055103SZ0120091029000175</ResCode><OrgId>SZ011202</OrgId><ResName>\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd</ResName><IsAllSelect>true</IsAllSelect></ConditionObject></AppRequest></Body></Envelope>";
            // Result envelope: the router gains Partners/Target with a nested NextPartner. Its
            // ResResult body holds a BusinessData block whose DataStructure lists two DataUnit
            // columns and whose DataSet holds two RecordData rows of UnitData values, one of them
            // the literal text null.
            String sBusinessDataEnvelope=
                  "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Envelope xmlns=\"http://www.powerrich.com.cn/Envelope\"><Header><EnvelpeId>N10001002910561APPSZ01200910280000011257302621496158000</EnvelpeId><Router><ExchangeSponsor><Node><NodeName>\ufffd\u02bc\ufffd\ufffd\u01f0\ufffd\u00fb\ufffd</NodeName><NodeCode>N1000100</NodeCode><NodeType>FrontNodeType</NodeType></Node><RequestType>APPREQUEST_FETCHRESDATA</RequestType><AppId>2910561APPSZ0120091028000001</AppId><ServiceEndpoint>172.18.220.100</ServiceEndpoint><Port></Port><MqHost>172.18.220.100</MqHost><MqPort>7676</MqPort></ExchangeSponsor><Partners><Target><Node><NodeName>\ufffd\u043d\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd</NodeName><NodeCode>sz03</NodeCode><NodeType>ExchangeTransferNodeType</NodeType></Node><ServiceEndpoint>172.18.220.7</ServiceEndpoint><Port></Port><MqHost>host</MqHost><MqPort>7676</MqPort><NextPartner><Node><NodeName>\ufffd\u6eee\ufffd\ufffd\u01f0\ufffd\u00fb\ufffd</NodeName><NodeCode>N1000101</NodeCode><NodeType>FrontNodeType</NodeType></Node><ServiceEndpoint>172.18.220.101</ServiceEndpoint><Port>8080</Port><MqHost>172.18.220.101</MqHost><MqPort>7676</MqPort><IsPassed>false</IsPassed></NextPartner><IsPassed>true</IsPassed><IsSupportFrontPToP>true</IsSupportFrontPToP><ReponseType>FORWARDING_MESSAGE</ReponseType></Target></Partners></Router></Header><Body xmlns:ns1=\"http://www.powerrich.com.cn/Envelope\" ns1:BodyType=\"ResResult\"><ResResult xmlns=\"\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:type=\"ResResult\"><ResultInfo><BizDataInfo><IsExist>true</IsExist></BizDataInfo><Attachment><IsExist>false</IsExist></Attachment></ResultInfo><BizBody><ns2:BusinessData xmlns:ns2=\"http://www.egs.org.cn/businessdata\" xsi:type=\"ns2:BusinessData\"><ns2:DataStructure><ns2:Identifier>291055103SZ0120091029000175</ns2:Identifier><ns2:DisplayName>\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd</ns2:DisplayName><ns2:ExplanatoryComment>\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd</ns2:ExplanatoryComment><ns2:DataUnit><ns2:IDName>291055103SZ0120091029000989</ns2:IDName><ns2:DisplayName>\ufffd\ufffd\ufffd\u00f5\ufffd\ufffd\ufffd\ufffd</ns2:DisplayName><ns2:EnglishName>ZYDMJ</ns2:EnglishName><ns2:Datatype>\ufffd\ufffd\ufffd\ufffd</ns2:Datatype><ns2:isPK>false</ns2:isPK></ns2:DataUnit><ns2:DataUnit><ns2:IDName>291055103SZ0120091029000990</ns2:IDName><ns2:DisplayName>\ufffd\ufffd\ufffd\u043d\ufffd\ufffd\ufffd\ufffd\u00f5\ufffd\ufffd\ufffd\ufffd</ns2:DisplayName><ns2:EnglishName>QZJZYDMJ</ns2:EnglishName><ns2:Datatype>\ufffd\ufffd\ufffd\ufffd</ns2:Datatype><ns2:isPK>false</ns2:isPK></ns2:DataUnit></ns2:DataStructure><ns2:DataSet><ns2:RecordData><ns2:UnitData><ns2:UnitIDName>291055103SZ0120091029000989</ns2:UnitIDName><ns2:UnitDisplayName>\ufffd\ufffd\ufffd\u00f5\ufffd\ufffd\ufffd\ufffd</ns2:UnitDisplayName><ns2:UnitEnglishName>ZYDMJ</ns2:UnitEnglishName><ns2:UnitValue xmlns:java=\"http://java.sun.com\" xsi:type=\"java:java.lang.String\">1.000</ns2:UnitValue></ns2:UnitData><ns2:UnitData><ns2:UnitIDName>291055103SZ0120091029000990</ns2:UnitIDName><ns2:UnitDisplayName>\ufffd\ufffd\ufffd\u043d\ufffd\ufffd\ufffd\ufffd\u00f5\ufffd\ufffd\ufffd\ufffd</ns2:UnitDisplayName><ns2:UnitEnglishName>QZJZYDMJ</ns2:UnitEnglishName><ns2:UnitValue xmlns:java=\"http://java.sun.com\" xsi:type=\"java:java.lang.String\">null</ns2:UnitValue></ns2:UnitData></ns2:RecordData><ns2:RecordData><ns2:UnitData><ns2:UnitIDName>291055103SZ0120091029000989</ns2:UnitIDName><ns2:UnitDisplayName>\ufffd\ufffd\ufffd\u00f5\ufffd\ufffd\ufffd\ufffd</ns2:UnitDisplayName><ns2:UnitEnglishName>ZYDMJ</ns2:UnitEnglishName><ns2:UnitValue xmlns:java=\"http://java.sun.com\" xsi:type=\"java:java.lang.String\">13.000</ns2:UnitValue></ns2:UnitData><ns2:UnitData><ns2:UnitIDName>291055103SZ0120091029000990</ns2:UnitIDName><ns2:UnitDisplayName>\ufffd\ufffd\ufffd\u043d\ufffd\ufffd\ufffd\ufffd\u00f5\ufffd\ufffd\ufffd\ufffd</ns2:UnitDisplayName><ns2:UnitEnglishName>QZJZYDMJ</ns2:UnitEnglishName><ns2:UnitValue xmlns:java=\"http://java.sun.com\" xsi:type=\"java:java.lang.String\">24.000</ns2:UnitValue></ns2:UnitData></ns2:RecordData></ns2:DataSet></ns2:BusinessData></BizBody></ResResult></Body></Envelope>";
            // Query envelope: the body is QueryResObj with the same two-column DataStructure,
            // where each child declares its own prefix for the business-data namespace, plus a
            // QueryExpression that names the fields and the table to read.
            String sQueryResObjEnvelope=
                  "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Envelope xmlns=\"http://www.powerrich.com.cn/Envelope\"><Header><EnvelpeId>N10001002910561APPSZ01200910280000011257302621496158000</EnvelpeId><Router><ExchangeSponsor><Node><NodeName>\ufffd\u02bc\ufffd\ufffd\u01f0\ufffd\u00fb\ufffd</NodeName><NodeCode>N1000100</NodeCode><NodeType>FrontNodeType</NodeType></Node><RequestType>APPREQUEST_FETCHRESDATA</RequestType><AppId>2910561APPSZ0120091028000001</AppId><ServiceEndpoint>172.18.220.100</ServiceEndpoint><Port></Port><MqHost>172.18.220.100</MqHost><MqPort>7676</MqPort></ExchangeSponsor><Partners><Target><Node><NodeName>\ufffd\u043d\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd</NodeName><NodeCode>sz03</NodeCode><NodeType>ExchangeTransferNodeType</NodeType></Node><ServiceEndpoint>172.18.220.7</ServiceEndpoint><Port></Port><MqHost>host</MqHost><MqPort>7676</MqPort><NextPartner><Node><NodeName>\ufffd\u6eee\ufffd\ufffd\u01f0\ufffd\u00fb\ufffd</NodeName><NodeCode>N1000101</NodeCode><NodeType>FrontNodeType</NodeType></Node><ServiceEndpoint>172.18.220.101</ServiceEndpoint><Port>8080</Port><MqHost>172.18.220.101</MqHost><MqPort>7676</MqPort><IsPassed>false</IsPassed></NextPartner><IsPassed>true</IsPassed><IsSupportFrontPToP>true</IsSupportFrontPToP><ReponseType>FORWARDING_MESSAGE</ReponseType></Target></Partners></Router></Header><Body xmlns:ns1=\"http://www.powerrich.com.cn/Envelope\" ns1:BodyType=\"QueryResObj\"><ns2:QueryResObj xmlns:ns2=\"http://www.powerrich.com.cn/QueryResObj\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:type=\"ns2:QueryResObj\"><ns2:DataStructure><ns3:Identifier xmlns:ns3=\"http://www.egs.org.cn/businessdata\">291055103SZ0120091029000175</ns3:Identifier><ns4:DisplayName xmlns:ns4=\"http://www.egs.org.cn/businessdata\">\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd</ns4:DisplayName><ns5:ExplanatoryComment xmlns:ns5=\"http://www.egs.org.cn/businessdata\">\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd</ns5:ExplanatoryComment><ns6:DataUnit xmlns:ns6=\"http://www.egs.org.cn/businessdata\"><ns6:IDName>291055103SZ0120091029000989</ns6:IDName><ns6:DisplayName>\ufffd\ufffd\ufffd\u00f5\ufffd\ufffd\ufffd\ufffd</ns6:DisplayName><ns6:EnglishName>ZYDMJ</ns6:EnglishName><ns6:Datatype>\ufffd\ufffd\ufffd\ufffd</ns6:Datatype><ns6:isPK>false</ns6:isPK></ns6:DataUnit><ns7:DataUnit xmlns:ns7=\"http://www.egs.org.cn/businessdata\"><ns7:IDName>291055103SZ0120091029000990</ns7:IDName><ns7:DisplayName>\ufffd\ufffd\ufffd\u043d\ufffd\ufffd\ufffd\ufffd\u00f5\ufffd\ufffd\ufffd\ufffd</ns7:DisplayName><ns7:EnglishName>QZJZYDMJ</ns7:EnglishName><ns7:Datatype>\ufffd\ufffd\ufffd\ufffd</ns7:Datatype><ns7:isPK>false</ns7:isPK></ns7:DataUnit></ns2:DataStructure><ns2:QueryExpression><ns2:Fields><ns2:Field><ns2:ResIndexName>\ufffd\ufffd\ufffd\u00f5\ufffd\ufffd\ufffd\ufffd</ns2:ResIndexName><ns2:FieldEnName>ZYDMJ</ns2:FieldEnName><ns2:FieldDataType>\ufffd\ufffd\ufffd\ufffd</ns2:FieldDataType></ns2:Field><ns2:Field><ns2:ResIndexName>\ufffd\ufffd\ufffd\u043d\ufffd\ufffd\ufffd\ufffd\u00f5\ufffd\ufffd\ufffd\ufffd</ns2:ResIndexName><ns2:FieldEnName>QZJZYDMJ</ns2:FieldEnName><ns2:FieldDataType>\ufffd\ufffd\ufffd\ufffd</ns2:FieldDataType></ns2:Field></ns2:Fields><ns2:Table><ns2:TableName>\ufffd\ufffd_\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd</ns2:TableName><ns2:TableEnName>T_JLQJ_10_20091030095127</ns2:TableEnName></ns2:Table></ns2:QueryExpression></ns2:QueryResObj></Body></Envelope>";
            // Uses the result envelope's header without NextPartner, together with the first
            // string's request body; xmlns:xsi and xmlns="" appear in the other order, which does
            // not change the parsed tree.
            String sAppRequestFillRouterInfoEnvelope = 
                  "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Envelope xmlns=\"http://www.powerrich.com.cn/Envelope\"><Header><EnvelpeId>N10001002910561APPSZ01200910280000011257302621496158000</EnvelpeId><Router><ExchangeSponsor><Node><NodeName>\ufffd\u02bc\ufffd\ufffd\u01f0\ufffd\u00fb\ufffd</NodeName><NodeCode>N1000100</NodeCode><NodeType>FrontNodeType</NodeType></Node><RequestType>APPREQUEST_FETCHRESDATA</RequestType><AppId>2910561APPSZ0120091028000001</AppId><ServiceEndpoint>172.18.220.100</ServiceEndpoint><Port></Port><MqHost>172.18.220.100</MqHost><MqPort>7676</MqPort></ExchangeSponsor><Partners><Target><Node><NodeName>\ufffd\u043d\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd</NodeName><NodeCode>sz03</NodeCode><NodeType>ExchangeTransferNodeType</NodeType></Node><ServiceEndpoint>172.18.220.7</ServiceEndpoint><Port></Port><MqHost>host</MqHost><MqPort>7676</MqPort><IsPassed>true</IsPassed><IsSupportFrontPToP>true</IsSupportFrontPToP><ReponseType>FORWARDING_MESSAGE</ReponseType></Target></Partners></Router></Header><Body xmlns:ns1=\"http://www.powerrich.com.cn/Envelope\" ns1:BodyType=\"AppRequest\"><AppRequest xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns=\"\" xsi:type=\"AppRequest\"><RequestID>2910561APPSZ012009102800000120091104104334966498</RequestID><AppId>2910561APPSZ0120091028000001</AppId><ConditionObject><ResCode>291055103SZ0120091029000175</ResCode><OrgId>SZ011202</OrgId><ResName>\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd</ResName><IsAllSelect>true</IsAllSelect></ConditionObject></AppRequest></Body></Envelope>";
            // Skeleton with every header value empty, and the only one of the five strings that
            // main parses. Its Body carries an unprefixed BodyType attribute, so unlike in the
            // other strings that attribute is in no namespace.
            String sEmptyEnvelope = 
                  "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Envelope xmlns=\"http://www.powerrich.com.cn/Envelope\"><Header><EnvelpeId></EnvelpeId><Router><ExchangeSponsor><Node><NodeName></NodeName><NodeCode></NodeCode><NodeType></NodeType></Node><RequestType></RequestType><AppId></AppId><ServiceEndpoint></ServiceEndpoint><Port></Port><MqHost></MqHost><MqPort></MqPort></ExchangeSponsor></Router></Header><Body BodyType=\"\"></Body></Envelope>";
            
            // The reader parses with SAX and builds the dom4j tree through its document factory.
            SAXReader        saxReader    = new SAXReader(); 
            Document         document     = null; 
            
            
            // Maps the prefix EnvelopeXMLNS to the envelope namespace URI. In XPath an unprefixed
            // name step matches only elements in no namespace, and the envelope elements sit in a
            // default namespace, so a prefix is needed to reach them.
            Map<String,String> nameSpaceMap=new HashMap<String,String>();
            nameSpaceMap.put("EnvelopeXMLNS", "http://www.powerrich.com.cn/Envelope");
            // Registered before the XPath below is created, so the prefix map is already in place
            // when the expression is compiled.
            saxReader.getDocumentFactory().setXPathNamespaceURIs(nameSpaceMap);
            
            
            
            try{ 
                  // A StringReader hands the literal to the parser as characters, so the encoding
                  // named in the XML declaration is not used to decode it.
                  StringReader in = new StringReader(sEmptyEnvelope);
                  document = saxReader.read(in);
            } 
            catch (DocumentException e){ 
                  e.printStackTrace(); 
            } 
            
            if(document==null){
                  throw new Exception("The input xml has error in the xml syntax.");
            }
            
            // The first step names Envelope with no prefix, and the second names Header in the
            // mapped envelope namespace.
            XPath xpathSelector = DocumentHelper.createXPath("/Envelope/EnvelopeXMLNS:Header");
            // selectNodes returns every match in document order, or an empty list when nothing
            // matches.
            List results = xpathSelector.selectNodes( document );
            Iterator i = results.iterator();
            // Starts empty, so when nothing matches an empty line is printed rather than null.
            String headerXml = "";
            // Each pass overwrites headerXml, so with several matches only the last header is
            // kept.
            while(i.hasNext())
            {
                  Element header = (Element)i.next();
                  // asXML serializes the element together with all its descendants as one string.
                  headerXml=header.asXML();
            }      
            System.out.println(headerXml);

      }
      
      /**
       * Writes newXMLDoc pretty-printed to output.xml in the working directory, replacing any
       * existing file, and returns oldXML untouched. An IOException is printed, and oldXML is
       * still returned.
       */
      private static String UpdateXml(String oldXML, Document newXMLDoc) {
            // 将document保存为xml文件 
            OutputFormat format;
            // createPrettyPrint indents nested elements and puts each one on its own line.
            format = OutputFormat.createPrettyPrint();
            // This value is written into the XML declaration of the output file and encodes its bytes.
            format.setEncoding("GBK");
            try {
                StringWriter stringOut = new StringWriter();                
                XMLWriter output = new XMLWriter(new FileOutputStream("output.xml"), format);                
                // write emits the XML declaration and the whole tree in the format set above.
                output.write(newXMLDoc);
                output.close();
            } catch (IOException e) {
                e.printStackTrace();
            } 
            
            return oldXML;
    } 

}
