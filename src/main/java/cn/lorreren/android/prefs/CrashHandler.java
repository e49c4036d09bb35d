/*
 * Catches uncaught exceptions on a chosen thread, reports them over the network and then passes
 * them on. init stores the process-wide default handler and installs the singleton on the given
 * thread. On a crash, uncaughtException fills deviceInfo and crashLog, runs a CrashReportTask that
 * reads those fields, waits for it and forwards the exception to the stored handler.
 * getStackTraceString and appendCause build the stack text, dropping each cause's frames that
 * repeat its parent's.
 */
package cn.lorreren.android.prefs;

import android.os.Build;

import cn.lorreren.android.device.ConfigInfoGatherer;

import java.lang.Thread.UncaughtExceptionHandler;

public final class CrashHandler implements UncaughtExceptionHandler {

   /**系统默认的UncaughtException处理器 */
   private UncaughtExceptionHandler defaultHandler = null ;
   /**单例 */
   private static CrashHandler instance;
   /**
    * Set by uncaughtException before the report thread starts and read by CrashReportTask;
    * Thread.start makes these writes visible to that thread.
    */
   String crashLog = new String();
   String deviceInfo = new String() ;
   /**就放一个空的构造函数，不做任何东西 */
   private CrashHandler(){};
   /**
    * 单例模式
    * @return 一个单例的对象
    */
   public static synchronized CrashHandler getInstance(){
       if(instance == null){
            instance = new CrashHandler();
       }
       return instance;
   }
   /**
    * 将异常及其cause的堆栈信息组装为字符串
    * @param e 异常对象
    * @return 堆栈信息
    */
   private static String getStackTraceString(Throwable e){
       StringBuilder sb = new StringBuilder();
       // 将log保存到该Stringbuild中
       sb.append(e.toString()).append("\r\n");
       // 获取stackInfos[]=throwable[]
       StackTraceElement[] stackInfos = e.getStackTrace();
       // At most 50 frames of the top exception are kept.
       int size = stackInfos.length > 50 ? 50:stackInfos.length;

       for (int i = 0; i < size; i++) {
           sb.append("\t" + stackInfos[i] + "\r\n");
       }
       Throwable cause = e.getCause();
       if(cause != null){
       appendCause(sb,stackInfos, cause, 1);
       }
       return sb.toString();
   }
   /**遍历cause及其嵌套的cause，主要用于log的组装保存 */
   private static void appendCause(StringBuilder sb,StackTraceElement[] parentStack,Throwable cause,int causeDeep){
       StackTraceElement[] stackCause = cause.getStackTrace();
       int i,dup;

       // Walks both stacks from their outermost frame inward while frames match; i stops at the
       // cause's last frame not shared with the parent. E.g. a 10-frame cause whose last 7 frames
       // equal the parent's stops at i = 2, so frames 0 to 2 are written. If all of the cause's
       // frames match, i ends at -1 and only the "Caused by" line is written.
       for (i = stackCause.length - 1, dup = parentStack.length - 1; i >= 0 && dup >= 0; i--, dup--) {
           if (!stackCause[i].equals(parentStack[dup]))
               break;
       }
 
       // Indexes 0 to tempLength inclusive are written, so up to 51 frames per cause.
       int tempLength = i > 50?50:i;
       sb.append("Caused by : " + cause + "\r\n");
       for (int j = 0; j <= tempLength; j++) {
           sb.append("\t" + stackCause[j] + "\r\n");
       }
       // causeDeep starts at 1, so at most five levels of cause are written; deeper ones are
       // dropped.
       if(causeDeep<5&&cause.getCause()!=null){
       appendCause(sb, stackCause, cause.getCause(), causeDeep+1);
       }
   }
   /**
    * 获取系统默认的UncaughtException处理器，并将该CrashHandler设置为指定线程的处理器
    * @param paramThread 需要处理异常的线程
    */
   public void init(Thread paramThread){
	   // Stores the default handler for all threads, not the one paramThread had before; only
	   // paramThread gets this handler.
	   defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
	   paramThread.setUncaughtExceptionHandler(this);
   }
   /**
    * 当UncaughtException发生时会转入该函数来处理
    */
   @Override
   public synchronized void uncaughtException(Thread thread, Throwable ex) {
	   if(ex!=null){
           Logger.logInfo("CrashHandler", "app造成Crash 即将退出");
           String phoneBaseInfo = "";

           // deviceInfo becomes "MODEL^^SDK_INT^^" followed by ConfigInfoGatherer.getDeviceInfo().
           phoneBaseInfo=Build.MODEL+"^^";
           phoneBaseInfo+=Build.VERSION.SDK_INT+"^^";
           deviceInfo = phoneBaseInfo + ConfigInfoGatherer.getDeviceInfo();//获取设备信息
           crashLog = getStackTraceString(ex);//获取crash信息
           //log发送
           Thread reportThread = new Thread(new CrashReportTask(this));
           reportThread.start();
           try {
               // Joining holds the crashing thread until the POST has finished or failed, so the
               // report goes out before the default handler runs.
               reportThread.join();
           } catch (InterruptedException e) {
               // Restores the interrupt flag; the exception is still forwarded below.
               Thread.currentThread().interrupt();
           }
	   }
	   // The forward below runs after the report thread started above has finished.
	   if (defaultHandler == null) {
           return;
       }
	   defaultHandler.uncaughtException(thread, ex);
   }

}
