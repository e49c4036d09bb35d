package com.obbetia.nirvana.data.net.constant;

/**
 * Service 切换线程的类型
 */
public enum SchedulerMode {

  /**
   * IO and asynchronous operations such as calls to local database access and network requests.
   */
  IO,

  /**
   * The main thread for any Android app that manipulates the UI.
   * Put any fast work that needs to be performed on the UI thread in a scheduler with this mode.
   */
  MAIN_THREAD,

  /***
   * New Thread
   */
  NEW_THREAD,

  /**
   *  Use for all other background computations such as loops and event bus
   */
  COMPUTATION,

  /***
   * CurrentThread Mode
   */
  CURRENT_THREAD

}
