/*
 * Gathers device facts for risk checks from files and commands. execShell and hasSuPermission run
 * a command with Runtime.exec and read its output, closing the process streams and waiting for
 * exit in finally. readFileParams pulls key/value pairs from text files, and isRooted and
 * checkEmulatorFiles test for known paths. Each public method catches its I/O errors, logs them
 * through Logger and returns an empty or default result.
 */
package cn.lorreren.android.prefs;

import cn.lorreren.android.device2.CommonUtil;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 从Linux文件中获取一些对安全策略有用的参数信息
 */
public final class DeviceProbe
{
    /** 模拟器常见的文件路径 */  
    private static final String[] emulatorFiles=new String[]{
            "/system/lib/libc_malloc_debug_qemu.so","/sys/qemu_trace",  
            "/system/bin/qemu-props","/dev/socket/qemud","/dev/qemu_pipe",  
            "/dev/socket/genyd","/dev/socket/baseband_genyd",
            "/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq"
    };
    /**
     * 调用shell命令
     * @param cmd shell命令
     * @return 返回cmd命令的出结果
     */
    public static String execShell(String cmd) {
        BufferedReader reader = null;
        Process process=null;
        StringBuilder result=new StringBuilder();
        try {
            // Runtime.exec splits cmd on whitespace and runs it without a shell, so pipes or
            // redirects are not interpreted; a blank cmd returns an empty string.
            if(!CommonUtil.isBlank(cmd)){
                // 执行命令cmd，拼接结果中所有非空的行  
            	process = Runtime.getRuntime() .exec(cmd);
                reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String line = null;
                while ((line = reader.readLine()) != null) {
                    // Non-blank lines are joined with no separator, so output "a" then "b" comes
                    // back as "ab".
                    if(!CommonUtil.isBlank(line)){
                    	result.append(line);
                    }
                }
            }
        } catch (IOException e) {//捕获读写异常
        	Logger.logDebug("FileUtil", "执行shell命令异常！");
        	if(Logger.verbose){
        		e.printStackTrace();
        	}
        }finally{
        	//关闭读写IO流
        	closeQuietly(reader);
        	// The three process streams are closed even when reading failed, and waitFor then
        	// blocks until the command exits; if interrupted, the process is destroyed.
        	if(process!=null){
        		closeQuietly(process.getInputStream());
        		closeQuietly(process.getOutputStream());
        		closeQuietly(process.getErrorStream());
        	}
        	//等待process结束
            try {
            	if(process!=null)
            		process.waitFor();
			} catch (InterruptedException e) {
				process.destroy();
				Logger.logDebug("FileUtil", "关闭process异常");
				if(Logger.verbose){
					e.printStackTrace();
				}
			}
        }
        return result.toString() ;
    }
    /****
     * 读取Linux文件中对应的参数信息
     * @param filePath 文件路径
     * @param keys 参数关键字数组
     * @param linkString 参数的间隔符号
     * @return 返回值参数信息map,若未找到对应的keys或者其他异常，返回空的map
     * **/
    public static Map<String,String> readFileParams(String filePath,List<String> keys , String linkString){
    	Map<String,String> params=new HashMap<String,String>();
    	// A null path, null keys or a missing file return the empty map before anything is read.
    	if(filePath!=null&&keys!=null){
    		 File file=new File(filePath);
 			if(!file.exists()){
 				return params;
 			}
         }else{
        	 return params;
         }
    	 BufferedReader reader=null;
    	 String readerLine=null;
         try {
         	reader=new BufferedReader(new FileReader(new File(filePath)));
         	//遍历BuffereReader
			while((readerLine=reader.readLine())!=null){
				//判断是否需要截取第一个数据作为key值
				if(!CommonUtil.isBlank(linkString)){//需要，对每一行进行字符串分割，并去除左右空格
					// With a separator, the first piece from CommonUtil.splitString, trimmed, is
					// the key and the second, trimmed, the value; lines with fewer than two
					// pieces, an empty key or a key not in keys are skipped, and a later line with
					// the same key replaces the value.
					List<String> split = CommonUtil.splitString(readerLine, linkString);
					if(split.isEmpty()){
						continue;
					}
					String mapKey=split.get(0).trim();
					if(mapKey.length()!=0&&keys.contains(mapKey)&&split.size()>1){
						params.put(mapKey, split.get(1).trim());
            		}
				}else{
					// Without a separator, each key found anywhere in a line maps to the whole
					// untrimmed line; one line can match several keys, and later matching lines
					// win.
					for(String key:keys){
						if(readerLine.contains(key)){
							params.put(key,readerLine);
						}
					}
				}
			}
		} catch (Exception e) {//捕获读写异常
			Logger.logDebug("FileUtil", "读取文件中参数异常！");
        	if(Logger.verbose){
				e.printStackTrace();
			}
		}finally{
			//关闭读写IO流
            try {
            	if(reader!=null){
            		reader.close();
            	}
			} catch (IOException e) {
				Logger.logDebug("FileUtil", "BufferedReader关闭异常！");
	        	if(Logger.verbose){
					e.printStackTrace();
				}
			}
        }
        return params;
    }
	
	/**
	 * 是否可以通过su权限访问Linux文件，即是否被Root
	 * @return true,已经被ROOT,false,否则未被ROOT
	 */
	public static boolean isRooted() {  
        // True when at least one of the two paths exists and ls reports owner execute or setuid on
        // it.
        String arg1 = "/system/bin/su";  
        String arg2 = "/system/xbin/su";  
        boolean result=new File(arg1).exists() && hasSuPermission(arg1);
        if(new File(arg2).exists() && hasSuPermission(arg2)) { 
        	result=true;
        }
        return result;
    }
	/**
	 * 判断Linux文件的所有者是否有执行(x)或setuid(s)权限
	 * @param path 文件路径
	 * @return true,有该权限，false,没有该权限
	 */
    private static boolean hasSuPermission(String path){
      	boolean result=false;
    	//需要执行的命令
    	String cmd = "ls -l " + path;
    	Process process=null;
        try {
        	// 执行ls命令  
        	process = Runtime.getRuntime().exec(cmd);
    		// Only the first line of ls output is read.
    		BufferedReader reder=new BufferedReader(new InputStreamReader(process.getInputStream()));
    		String stroline=reder.readLine();
    		//判断所有者是否有执行或setuid权限
    		if (stroline != null && stroline.length() >= 4) {  
    			// In a mode string like "-rwsr-xr-x", index 0 is the file type and 1 to 3 the
    			// owner's read, write and execute, so index 3 is 'x' or, for setuid, 's';
    			// "-rwsr-xr-x" gives true, "-rw-r--r--" false. The length check keeps short output
    			// from reading out of range.
    			char flag=stroline.charAt(3);
    			if(flag=='s'||flag=='x'){
    				result=true;
    			}
    		} 
		} catch (IOException e) {
			Logger.logDebug("FileUtil", "判断root文件权限异常！");
			if(Logger.verbose){
				e.printStackTrace();
			}	
		}finally{
			if(process!=null){
				closeQuietly(process.getInputStream());
				closeQuietly(process.getOutputStream());
				closeQuietly(process.getErrorStream());
			}
	        try {
	        	if(process!=null)
	        		process.waitFor();
			} catch (InterruptedException e) {
				process.destroy();
				Logger.logDebug("FileUtil", "关闭process异常");
				if(Logger.verbose){
					e.printStackTrace();
				}
			}
	    }
        return result;
    }
    /**
     * Null is ignored and an IOException on close is only logged, so cleanup in the finally blocks
     * goes on.
     */
    private static void closeQuietly(Closeable closeable){
    	if(closeable==null){
    		return;
    	}
    	try {
    		closeable.close();
    	} catch (IOException e) {
    		Logger.logDebug("FileUtil", "关闭IO流异常");
    	}
    }
	/**
	 * 检查模拟器常见的文件是否存在
	 * @return 存在的文件序号(0~6)，cpu频率文件不存在时加上序号7，以逗号分隔；若无结果或执行过程异常，返回值为"null"
	 */
    public static String checkEmulatorFiles() {
    	String tag="null";
        try {
        	String result="";
            // Indexes 0 to 6 are reported when the file exists, index 7 (the CPU frequency file)
            // when it is missing. E.g. only /dev/qemu_pipe (index 4) present and no frequency file
            // gives "4,7"; nothing found with the frequency file present gives "null".
            for (int i = 0; i < emulatorFiles.length; i++) {
                if(new File(emulatorFiles[i]).exists()){
                	if(i==7){
                		continue;
                	}
                	// The first index goes in without a comma, later ones with a leading comma.
                	result+= (result.length()>0?(","+i):i);
                }else{
                	if(i==7){
                		result+= (result.length()>0?(","+i):i);
                	}
                }
            }
            if(!CommonUtil.isBlank(result)){
            	tag=result;
            }
        } catch (Exception e) {
        	Logger.logDebug("FileUtil", "查询Linux文件异常");
			if(Logger.verbose){
				e.printStackTrace();
			}
        }
        return tag;
    }
}
