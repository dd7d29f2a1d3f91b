/*
 * Runs one card-terminal (EDC) transaction over Bluetooth and relays any ISO packet the terminal
 * needs sent to the host over a TCP socket. sendTransactionRequest first handshakes. It then sends
 * the pipe-delimited request framed by |BOD| and |EOD|, and loops reading terminal packets. Each
 * packet either ends the exchange (a short or empty reply, or code "00") or has its ISO payload
 * relayed through socketComm; the host reply is then reframed with a checksum and length and
 * written back. The validator field, set by the handshake, and the static pypeCount, set per
 * packet and read by makePrintBuffer, carry state between steps. A registered
 * QRCodePaymentInterface receives a QR bitmap when the terminal supplies a UPI string.
 */
package org.norvonor.portUtil;

import android.graphics.Bitmap;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.Socket;
import java.util.Arrays;
import java.util.regex.Pattern;

import org.norvonor.norvonor.Bluetooth;
import org.norvonor.norvonor.GlobalData;
import org.norvonor.qrcode.BarcodeFormat;
import org.norvonor.qrcode.BitMatrix;
import org.norvonor.qrcode.MultiFormatWriter;
import org.norvonor.qrcode.WriterException;
import org.norvonor.socket.SocketDetail;
import org.norvonor.socket.SocketUtil;
import org.norvonor.socket.StringParsingUtil;
import org.norvonor.unipay.GloabalValueAndPath;
import org.norvonor.xmlutil.LogFile;
import org.norvonor.xmlutil.XmlParserUtil;
import org.w3c.dom.Element;

public class Inno_SerialComm_Process_EDC {

	int lengthBytes;
	/**
	 * Count of '|' characters in the last packet handled; static so the static makePrintBuffer can
	 * read it after sendTransactionRequest sets it.
	 */
	static int pypeCount;
	/**
	 * Stays null unless a handshake reply contains "_stxnd" or "__unipaynext". The latter changes
	 * the request suffix, adds IP and port fields before the ISO payload and enables saving them
	 * to the config file.
	 */
	public String  validator=null;
	public String  upiUrl="";
	public Bitmap bitmp; 
	/**
	 * Set to 1 once a reply carries a UPI string; nothing in this class resets it.
	 */
	public static int upiFlag=0;
	/**
	 * Must be registered before a UPI reply is processed. Otherwise the generateQRCode call fails
	 * inside the try around it and the failure is only printed.
	 */
	QRCodePaymentInterface mQRCodePaymentInterface = null;

	SerialCommResponse response= new SerialCommResponse();

	byte[] requestISOUPI;
	
	SocketDetail socketDetail =new SocketDetail();

	public void registerCallback(QRCodePaymentInterface qrCodePaymentInterface) {
		mQRCodePaymentInterface = qrCodePaymentInterface;
	}

	/**
	 * Returns a SerialCommResponse whose error code starts as the send-request error and becomes
	 * "1" only when the terminal ends with code "00".
	 */
	public SerialCommResponse sendTransactionRequest(String txnBuffer,JResponseInfo jResponseInfo, String txnMode, String txnType)
	{
		int count=4;
		byte[] buff = null;
		String buffer=null;
		String tempBuff=null;
		byte[] tempResponceBuffer=null;
		byte[] responceISO=null;
		// commResponse is filled by socketComm, which returns that same object. After the first
		// relay, response and commResponse are one object, so failedMsg and socketError set in one
		// loop pass are seen by later passes.
		SerialCommResponse response = new SerialCommResponse();
		SocketDetail socketDetail =new SocketDetail();
		SerialCommResponse commResponse = new SerialCommResponse();
		response.setErrorCode(response._ERR_CODE_SEND_TRANSACTION_REQUEST);
		GlobalData globaldata = new GlobalData();
		Bluetooth bluetooth = new Bluetooth();
		int rc = 0;
		rc = bluetooth.bluetoothConnect(globaldata.context, globaldata);
		if(rc < 0)
		{
			response.setErrorCode(response._ERR_CODE_INITIAL_HANDSHAKE);
			response.setErrorMsg(response._ERR_STR_INITIAL_HANDSHAKE);
			return response;
		}
		else {
			// Up to four attempts; a reply containing either marker records it in validator and
			// breaks with count still at least 1, so count reaches 0 only when every attempt
			// fails.
			for(; count>0; count--){
				bluetooth.writeDataBluetooth(globaldata,"___txn___txn".getBytes());
				LogFile.writeLog("Data Sent to device");
				buffer = bluetooth.readDataBluetooth(globaldata);
				LogFile.writeLog("Read Buffer "+buffer);
				if(buffer != null && buffer.indexOf("_stxnd") != -1 ) {
					validateUnipayNext("_stxnd");
					break;
				}
				else if(buffer != null && buffer.indexOf("__unipaynext") != -1){
					validateUnipayNext("__unipaynext");
					LogFile.writeLog("Inno_SerialComm_Process_EDC.validator"+validator);
					break;
				}
			}
			
			if(count == 0){
				bluetooth.bluetoothClose(globaldata);
				
				response.setErrorCode(response._ERR_CODE_INITIAL_HANDSHAKE);
				return response;
			}
		}
		// Replaces the last four characters with "P|EOD|", e.g. "|BOD|1|100|EOD|" becomes
		// "|BOD|1|100|P|EOD|".
		if(validator != null && validator.equals("__unipaynext") ){
			String tempBuffer=txnBuffer;
			tempBuffer=tempBuffer.substring(0, tempBuffer.length()-4);
			tempBuffer=tempBuffer+"P|EOD|";
			txnBuffer=tempBuffer;
		}
		bluetooth.writeDataBluetooth(globaldata, txnBuffer.getBytes());

		LogFile.writeLog("Reqest send to EDC");
		String[] responceBuffer;
		// Left only by a return, or by the break when the terminal reports "00".
		while(true){
			
			LogFile.writeLog("Responce got from EDC");
			buff = bluetooth.BT_ReadBytes(globaldata, 600, 100);
			lengthBytes=globaldata.datalength;
			// With no packet the terminal is told 201, the link is closed and the default error
			// code is returned.
			if (buff == null) {
				LogFile.writeLog("Responce got from EDC, but it is null");
				tempResponceBuffer = "|BOD|201|POS-EDC cable problem.  Please check cable.  Press Status Inquiry to check transaction status and print charge-slip.|EOD|".getBytes();
				bluetooth.writeDataBluetooth(globaldata, tempResponceBuffer);
				response.setErrorMsg(" Packet Not Received From EDC ");

				//Bluetooth Closing
				bluetooth.bluetoothClose(globaldata);
				return response;

			}
			LogFile.writeLog("Lenght"+ lengthBytes +"buffer length"+ buff.length);
			buffer= new String(buff, 0,buff.length);
			// A packet lacking either frame marker is answered with 204 and the loop reads again.
			if(!isValidFormat(buff)){
				LogFile.writeLog("|BOD| |EOD| format missing");
				tempResponceBuffer = "|BOD|204|EDC - COM PACKET VALIDATION FAILED |EOD|".getBytes();
				bluetooth.writeDataBluetooth(globaldata, tempResponceBuffer);
				LogFile.writeLog("Responce got from EDC,responce Packet validation fails");
				
				continue;//Again read packet 
			}
			// Drops anything after the last pipe, such as trailing bytes past "|EOD|".
			buffer=buffer.substring(0,buffer.lastIndexOf("|")+1);
			LogFile.writeLog("buffer data "+buffer);

			String pypebuff = removeChr(buffer, '|');
			LogFile.writeLog("pipe buff data"+pypebuff);
			// The length difference is the pipe count, e.g. "|BOD|00|OK|EOD|" is 15 characters and
			// "BOD00OKEOD" is 10, giving 5.
			pypeCount=buffer.length()-pypebuff.length();
			LogFile.writeLog("Number of Pipe"+pypeCount);

			// The leading pipe yields an empty element 0 and "BOD" at 1, so fields start at index
			// 2. For example, "|BOD|00|OK|EOD|" splits to "", "BOD", "00", "OK", "EOD".
			responceBuffer = buffer.split("\\|");
			LogFile.writeLog("ResponseBuffer Array "+ Arrays.toString(responceBuffer));

			response.setResponceCode(responceBuffer[2]);
			LogFile.writeLog("Response code"+response.getResponceCode());

			LogFile.writeLog("Terminal Validation");
			LogFile.writeLog("validator Check :"+validator);
			 
			// In UnipayNext mode, a code "0" packet whose field 3 is "isoPacket" carries the host
			// IP and port in fields 6 and 7. Field 8, if it contains "upi", is drawn as a QR code.
			// Failures here are only printed and processing continues.
			if(response.getResponceCode()!=null && validator!= null && response.getResponceCode().equals("0") && validator.equals("__unipaynext") ){
				if(responceBuffer[3] != null && responceBuffer[3].equals("isoPacket")){
					LogFile.writeLog("Got IP and Port from EDC for UnipayNext : "+ responceBuffer[6]+responceBuffer[7]);
					try {
						writeIpToFile(responceBuffer[6], responceBuffer[7]);
						if(responceBuffer[8].contains("upi")){
							upiFlag=1;
							bitmp=encodeAsBitmap(responceBuffer[8]);
							if(bitmp != null){
								mQRCodePaymentInterface.generateQRCode(bitmp, "70");
							}
						}
					} catch (IOException e) {
						e.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				LogFile.writeLog("IP and Port Already Updated in inconfig.ini file");
			}		

			//Partial Safty : Avoid Going To host and reply complete packet
			if(pypeCount==5 || response.getResponceCode().trim().equals("")){

				if(buffer.trim().equals("|BOD|||EOD|") || response.getResponceCode().trim().equals("") || response.getResponceCode().trim()==null) {
					response.setErrorMsg(SerialCommResponse.CANTACT_SUPPORT);
				} else {
					response.setErrorCode(responceBuffer[2]);

					// Condition For scenario When Socket Issue Occured
					if(response.getSocketError() == null && !response.getErrorCode().equals("513") )
					{
						if(response.getFailedMsg() != null)
							response.setErrorMsg(response.getFailedMsg());
						else
							response.setErrorMsg(responceBuffer[3]);
					}
					else
					{
						//If The Scenario is When Socket Communication Failure Occured
						response.setErrorMsg(SerialCommResponse.SOCKET_COMM_MSG);
					}
				}

				tempResponceBuffer = "|BOD|200|EDC - COM RESPONCE RECIEVED|EOD|".getBytes();
				bluetooth.writeDataBluetooth(globaldata, tempResponceBuffer);

				//Bluetooth Closing
				bluetooth.bluetoothClose(globaldata);
				LogFile.writeLog("Responce got from EDC,responce Packet validation success");
				return response;
			}
			else if(response.getResponceCode().equals("00")){
				LogFile.writeLog("Transaction transaction successfull  ");
				LogFile.writeLog("No need to communicate with Host  ");
				break; //for transaction printing break from here
			}

			LogFile.writeLog("Need to communicate with Host  ");
			// Re-read on every pass. When it is missing, the terminal gets 205 and the loop waits
			// for its next packet.
			socketDetail= SocketUtil.getSocketDetail();

			if(socketDetail==null){
				LogFile.writeLog("Socket Detail is null.");
				response.setErrorMsg("Socket Details Not Configured");
				tempResponceBuffer = "|BOD|205|Socket Details Not Configured|EOD|".getBytes();
				bluetooth.writeDataBluetooth(globaldata, tempResponceBuffer);

				continue;
			}
			LogFile.writeLog("Got Ip Address from configuration   "+socketDetail.getIpAddress());
			LogFile.writeLog("Got Ip Address from configuration   "+socketDetail.getPortNumber());

			// offset of the ISO packet inside the EDC buffer, starting after "|BOD|"
			int i=5;

			//get the response code
			response.setResponceCode(responceBuffer[2]);
			i=i+response.getResponceCode().length();
			//1 pipe on each field
			i=i+1;
			//Get the Response Message for the Host Communication
			response.setResponceMessage(responceBuffer[3]);
			i=i+response.getResponceMessage().length();
			//1 pipe on each field
			i=i+1;

			//2. Then get the check sum   
			LogFile.writeLog("Got check some  from EDC   "+responceBuffer[4]);
			i=i+responceBuffer[4].length();
			i=i+1;
			// A non-numeric checksum or length field throws NumberFormatException out of this
			// method.
			int checkSumEdc=Integer.parseInt(responceBuffer[4]);

			//3. Then get the Packet Length
			String length=responceBuffer[5];
			i=i+length.length();
			//1 pipe on each field
			i=i+1;

			// UnipayNext packets place IP and port fields before the ISO payload, so the offset
			// skips them too.
			if(validator!= null && validator.equals("__unipaynext")){
				String IP = responceBuffer[6];
				i=i+IP.length();
				//1 pipe on each field
				i=i+1;
				String port = responceBuffer[7];
				i=i+port.length();
				//1 pipe on each field
				i=i+1;
			}

			int packLenth=Integer.parseInt(length);
			System.out.println(" packLenth :"+packLenth);
			// Rejects a negative length, or one running past the received bytes, before copying;
			// the terminal gets 204 and the loop reads again.
			if(packLenth < 0 || i > buff.length || packLenth > buff.length - i){
				LogFile.writeLog("Packet length "+packLenth+" exceeds received buffer length "+buff.length);
				tempResponceBuffer = "|BOD|204|EDC - COM PACKET VALIDATION FAILED |EOD|".getBytes();
				bluetooth.writeDataBluetooth(globaldata, tempResponceBuffer);
				continue;//Again read packet 
			}
			byte[] requestISO = new byte[packLenth];
			String forChecking = new String(buff);
			for(int start=0;start<packLenth;start++){
				requestISO[start]=buff[i];
				i++;
			}
			int pipeCount=0;
			int startN=0;
			// When "upi" appears anywhere in the packet, the payload is taken from the field split
			// would place at index 9. Copying stops at packLenth bytes or when the 10th pipe is
			// counted.
			if(forChecking.contains("upi")){
				// UPI packets carry the ISO data after the 9th pipe
				requestISOUPI = new byte[packLenth];
				for(int j=0;startN<packLenth && j+1<buff.length;j++){
					if(buff[j]=='|')
						pipeCount++;
					if(pipeCount==9){
						requestISOUPI[startN]=buff[j+1];
						startN++;
					}
					if(pipeCount==10){	 
						break;
					}
				}
			}


			if(forChecking.contains("upi"))	
				response.setReqestISO(requestISOUPI);
			else
				response.setReqestISO(requestISO);
			// The checksum is always computed over requestISO, even on the UPI path; a mismatch is
			// only logged and relaying continues.
			int  checkSumPos= getCheckSum(requestISO,requestISO.length);
			LogFile.writeLog("check sum from EDC : "+checkSumEdc);
			LogFile.writeLog("check sum from JAR : "+checkSumPos);
			if(checkSumPos != checkSumEdc)
			{
				LogFile.writeLog("Check Sum Invalid because of carrage return");
			}
			LogFile.writeLog("Befor going for socket communication   ");
			if(forChecking.contains("upi"))	
			{
				try {
					response = socketComm(socketDetail,requestISOUPI,commResponse);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			else
				response= socketComm(socketDetail,requestISO,commResponse);

			// Socket open failure: the terminal is told -50 when DIAL_STATUS is "1", otherwise
			// -204 with failedMsg stored for the final reply. A missing tag counts as "0".
			if(commResponse.getErrorCode() == SerialCommResponse.SOCKET_OPEN_ERROR_CODE){
				LogFile.writeLog("socket open failed   ");
				response.setErrorCode(SerialCommResponse.SOCKET_OPEN_ERROR_CODE);
				String DIALUP_STATUS=getConfigXmlValueByTag("DIAL_STATUS");
				if(DIALUP_STATUS==null){
					DIALUP_STATUS="0";
				}

				if("1".equals(DIALUP_STATUS.trim()))
				{
					tempResponceBuffer = "|BOD|-50|Host Unreachable|EOD|".getBytes();
					bluetooth.writeDataBluetooth(globaldata, tempResponceBuffer);
					LogFile.writeLog("socket open failed going for dailup");
				}
				else{
					response.setFailedMsg(SerialCommResponse.SOCKET_OPEN_ERROR_MSG);
					tempResponceBuffer = "|BOD|-204|Dail up not configured|EOD|".getBytes();
					bluetooth.writeDataBluetooth(globaldata, tempResponceBuffer);
					LogFile.writeLog("socket open failed  dailup not configured");
				}
			}else{
				LogFile.writeLog("got retvalue from sendReceive Socket   "+response.getRetvalue());
				// A zero return frames the host reply as "|BOD|checksum|length|" + ISO + "|EOD|",
				// e.g. a 3-byte reply with checksum 42 goes out as "|BOD|42|3|" + bytes + "|EOD|".
				if(commResponse.getRetvalue()==0){
					int checkSumResponce = getCheckSum(commResponse.getResponceISO(),commResponse.getResponceISO().length);
					tempBuff = "|BOD|"+checkSumResponce+"|"+commResponse.getResponceISO().length+"|";
					tempResponceBuffer = StringParsingUtil.addTwobyteArray(tempBuff.getBytes(),commResponse.getResponceISO());
					responceISO=StringParsingUtil.addTwobyteArray(tempResponceBuffer, "|EOD|".getBytes());
					LogFile.writeLog(" responce ISO  sending to EDC   ");
					System.out.println("responce iso " + toHexString(responceISO));
					LogFile.writeLog("responce iso " + toHexString(responceISO));
					bluetooth.writeDataBluetooth(globaldata, responceISO);
				}
				else
				{
					// Recording socketError makes a later final reply use the socket message.
					response.setErrorCode(SerialCommResponse.SOCKET_COMM_CODE);
					response.setSocketError(SerialCommResponse.SOCKET_COMM_MSG);
					tempResponceBuffer = "|BOD|203|SOCKET COMMUNICATION FAILED|EOD|".getBytes();
					bluetooth.writeDataBluetooth(globaldata, tempResponceBuffer);
					LogFile.writeLog("|BOD|203|SOCKET COMMUNICATION FAILED|EOD| responce sending to EDC   ");
				}
			}
		}
		// Reached only through the "00" break; responceBuffer then holds that packet's fields.
		response.setErrorCode("1");
		tempResponceBuffer = "|BOD|200|EDC - COM RESPONCE RECIEVED|EOD|".getBytes();
		bluetooth.writeDataBluetooth(globaldata, tempResponceBuffer);

		//Bluetooth Closing
		bluetooth.bluetoothClose(globaldata);

		// Mode "09" with type "14" returns only code and message. Other modes fill the caller's
		// JResponseInfo, which makePrintBuffer changes in place and returns.
		if (txnMode.equals("09") && txnType.equals("14"))
		{
			/*For Pending EOD*/
			response.setErrorCode(responceBuffer[2]);
			response.setErrorMsg(responceBuffer[3]);
		}
		else
		{
			/*For non eod txn make print buffer*/
			jResponseInfo = makePrintBuffer(responceBuffer, jResponseInfo);
			LogFile.writeLog("Transaction  deatails got from EDC successfull  ");
		}
		return response;
	}



	public void validateUnipayNext(String value) {
		this.validator=value;
	}

	/**
	 * Adds signed bytes and reduces modulo 128 after each add; Java's % keeps the dividend's sign,
	 * so bytes at or above 0x80 can make the result negative (range -127..127). Example: 0x41,
	 * 0x42 gives 65, then 131 % 128 = 3. length must not exceed the array length.
	 */
	public static int getCheckSum(byte[] dataBuf,int length )
	{
		int ret = 0;
		System.out.println("Check Sum ");
		System.out.println(hexString(dataBuf));
		for (int i=0;i<length;i++)
		{	
			ret += dataBuf[i];
			ret %= 128;
		}
		System.out.println("value ret"+ret);
		return ret;
	}

	/**
	 * Two uppercase hex digits per byte, high nibble first.
	 */
	public static String hexString(byte[] b)
	{
		StringBuffer d = new StringBuffer(b.length * 2);
		for (int i = 0; i < b.length; i++)
		{
			char hi = Character.forDigit((b[i] >> 4) & 0x0F, 16);
			char lo = Character.forDigit((b[i] & 0x0F), 16);

			d.append(Character.toUpperCase(hi));
			d.append(Character.toUpperCase(lo));
		}
		return d.toString();
	}




	/**
	 * Always returns the commResponse passed in. A null socket sets the open-error code; an
	 * exception during send/receive is printed and leaves the return value unchanged.
	 */
	public static SerialCommResponse socketComm(SocketDetail socketDetail, byte[] requestISO, SerialCommResponse commResponse){

		LogFile.writeLog("inside socket commication   ");
		Socket socket=null;
		int retValueSale=0;
		commResponse.setErrorCode(commResponse._ERR_CODE_SEND_TRANSACTION_REQUEST);

		LogFile.writeLog("befor going to create socket connection  ");
		socket=SocketUtil.createSocket(socketDetail.getIpAddress(),socketDetail.getPortNumber());

		if(socket==null)
		{
			commResponse.setErrorCode(SerialCommResponse.SOCKET_OPEN_ERROR_CODE);
			LogFile.writeLog(" create socket connection failed ");
			return commResponse;
		}
		else
		{
			try{
				LogFile.writeLog("befor going to send packet to Host  "); 
				retValueSale = SocketUtil.sendReceiveSocket(socket,requestISO,commResponse);
				commResponse.setRetvalue(retValueSale);

				LogFile.writeLog("got responce fron send receive  ");
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		return commResponse;
	}

	/**
	 * Maps fixed field positions of the final terminal packet onto the print object. Fields 8 and
	 * 16 must each contain a slash (DD/MM and MM/YY), or the index [1] read throws.
	 */
	public static JResponseInfo makePrintBuffer(String[] responceBuffer, JResponseInfo jResponseInfo) {
		LogFile.writeLog("Lengght of the Res Buffer : "+responceBuffer.length);
		// A reply without the chip fields reads them as empty and the sign as missing
		if (responceBuffer.length < 38) {
			int given = responceBuffer.length;
			responceBuffer = Arrays.copyOf(responceBuffer, 38);
			Arrays.fill(responceBuffer, Math.min(given, 37), 37, "");
		}
		LogFile.writeLog("Transaction transaction successfull  ");
		LogFile.writeLog("No need to communicate with Host  ");

		jResponseInfo.setResponseCode(responceBuffer[2]);
		jResponseInfo.setResponseMsg(responceBuffer[3]);
		jResponseInfo.setAcqName(responceBuffer[4]);
		jResponseInfo.setMerchantName(responceBuffer[5]);
		jResponseInfo.setMerchantAddress(responceBuffer[6]);
		jResponseInfo.setMerchantCity(responceBuffer[7]);
		String[] dateMonth = responceBuffer[8].split("\\/");
		jResponseInfo.setDD(dateMonth[0]);
		jResponseInfo.setMM(dateMonth[1]);
		jResponseInfo.setTxnTime(responceBuffer[9]);
		jResponseInfo.setMID(responceBuffer[10]);
		jResponseInfo.setTID(responceBuffer[11]);
		jResponseInfo.setBatchNumber(responceBuffer[12]);
		jResponseInfo.setInvoice(responceBuffer[13]);
		jResponseInfo.setTxnType(responceBuffer[14]);
		jResponseInfo.setCardNumber(responceBuffer[15]);
		String[] expDateMonth = responceBuffer[16].split("\\/");
		jResponseInfo.setExpDate(responceBuffer[16]);
		jResponseInfo.setExpMM(expDateMonth[0]);
		jResponseInfo.setExpYY(expDateMonth[1]);
		jResponseInfo.setSchemeType(responceBuffer[17]);
		jResponseInfo.setApprovalCode(responceBuffer[18]);   
		jResponseInfo.setRRN(responceBuffer[19]);
		jResponseInfo.setAmount(responceBuffer[20]);   
		jResponseInfo.setCardHolderName(responceBuffer[21]);
		jResponseInfo.setFooter(responceBuffer[22]);

			jResponseInfo.setTSI(responceBuffer[23]);
			jResponseInfo.setTVR(responceBuffer[24]);
			jResponseInfo.setTC(responceBuffer[25]);
			jResponseInfo.setAID(responceBuffer[26]);
			jResponseInfo.setCardLabel(responceBuffer[27]);
			jResponseInfo.setAcqID(responceBuffer[28]);
			jResponseInfo.setIssuerName(responceBuffer[29]);
			if(responceBuffer[37]!=null)
			jResponseInfo.setSign(responceBuffer[37]);
			else
			jResponseInfo.setSign("SIGN :________________________________");
			
		// pypeCount comes from the last packet processed. EMI is set true only when both tenure
		// and issuer name are non-empty.
		if(pypeCount>=33)
		{
			jResponseInfo.setTenure(responceBuffer[30]);
			jResponseInfo.setDisclaimer1(responceBuffer[31]);
			jResponseInfo.setDisclaimer2(responceBuffer[32]);
			if(!jResponseInfo.getTenure().isEmpty() && !jResponseInfo.getIssuerName().isEmpty())
				jResponseInfo.setEmi(true);
			else
				jResponseInfo.setEmi(false);

		}

		LogFile.writeLog("Transaction  deatails got from EDC successfull  "+jResponseInfo.isEmi() );
		return jResponseInfo;
	}

	/**
	 * True when any character is not 0-9. An empty string gives false because the pattern needs at
	 * least one character.
	 */
	public static boolean isNonNumeric(String value) {


		Pattern pattern = Pattern.compile(".*[^0-9].*");

		return pattern.matcher(value).matches();

	}

	/**
	 * Searches the lowercase hex form from toHexString. Each marker may appear anywhere and in
	 * either order.
	 */
	public boolean isValidFormat(byte[] buff) {

		// hex for "|BOD|" and "|EOD|"
		String bufferToValid = toHexString(buff);

		if(bufferToValid.indexOf("7c424f447c") != -1  && bufferToValid.indexOf("7c454f447c")!= -1){
			return true;
		}

		return false;
	}

	/**
	 * Returns null when the registry document is not loaded, which the caller treats as "0".
	 */
	public static String getConfigXmlValueByTag(String tagName) {
		Element docElement = XmlParserUtil.getDocumentElementRegistry();
		if (docElement == null)
			return null;

		return XmlParserUtil.getValueByParentElementAndTagName(docElement, tagName);
	}
	static char []hexChar={'0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'};

	/**
	 * Left-pads with zeros to the given length, e.g. "7" with 3 gives "007"; longer input is
	 * returned unchanged.
	 */
	public static String trailingZero(String in,int length){

		int lenzero=length-in.length();
		for(int j=0;j<lenzero;j++){
			in="0"+in;
		}
		return in;

	}

	/**
	 * Lowercase, two digits per byte via the table; isValidFormat depends on this lowercase form.
	 */
	public static String toHexString(byte[] b) {

		StringBuffer sb = new StringBuffer(b.length * 2);

		for (int i = 0; i < b.length; i++) { 

			sb.append(hexChar[(b[i] & 0xf0) >>> 4]); 

			sb.append(hexChar[b[i] & 0x0f]); 

		} 

		return sb.toString();

	}

	public static String removeChr(String text, char x)
	{
		StringBuffer strBuilder = new StringBuffer();
		char [] rmString = text.toCharArray();

		for(int i=0; i<rmString.length; i++)
		{
			if(rmString[i] != x)
			{
				strBuilder.append(rmString[i]);
			}
		}


		return strBuilder.toString();
	}


	/**
	 * Overwrites the file with the IP, a newline and the port.
	 */
	public void writeIpToFile(String ip,String port) throws IOException
	{

		LogFile.writeLog("Writing ip and port to CONFIG_IP_FILE");
		File  ipFile = new File(GloabalValueAndPath.CONFIG_IP_FILE);
		FileWriter filewriter = new FileWriter(ipFile.getAbsoluteFile());
		BufferedWriter outputStream = new BufferedWriter(filewriter);
		String ipAndPort=ip+"\n"+port;
		outputStream.write(ipAndPort);
		outputStream.flush();
		outputStream.close();
		LogFile.writeLog("Written ip and port to CONFIG_IP_FILE : "+ipAndPort);
	}



	/**
	 * Draws a 200x200 QR code, set modules opaque black and others opaque white. Returns null when
	 * the encoder rejects the contents; the caller checks for that.
	 */
	Bitmap encodeAsBitmap(String contents) throws WriterException {
		BitMatrix result;
		try {
			result = new MultiFormatWriter().encode(contents,BarcodeFormat.QR_CODE, 200, 200, null);
		} catch (IllegalArgumentException iae) {
			return null;
		}
		int w = result.getWidth();
		int h = result.getHeight();
		int[] pixels = new int[w * h];
		for (int y = 0; y < h; y++) {
			int offset = y * w;
			for (int x = 0; x < w; x++) {
				pixels[offset + x] = result.get(x, y) ? 0xFF000000:0xFFFFFFFF;
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
		return bitmap;
	}

	public static interface QRCodePaymentInterface {
		public void generateQRCode(Bitmap bitmap, String uccCode);
	}


}
