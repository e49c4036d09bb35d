/*
 * Empty subclass of JCommonService; it inherits all behaviour and adds none.
 */
package com.obbetia.nirvana.push.jpush;

import cn.jpush.android.service.JCommonService;

public class JPushCustomService extends JCommonService {

}
