/*
 * Starts the HbAdEntry ad SDK and ControlCenter when the app process starts, but only if
 * WDKey.isRealsePack is set. attachBaseContext runs ControlCenter.initDex and
 * HbAdEntry.attachBaseContext, and then onCreate runs ControlCenter.init and
 * HbAdEntry.onApplicationCreate.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.content.Context;

import com.hb.api.HbAdEntry;
import com.nma.util.ControlCenter;

public class MyAPPlacation extends Application {
	 @Override
	    public void attachBaseContext(Context base) {
	        super.attachBaseContext(base);
	        // The flag is read separately in each callback, so both steps are skipped together in
	        // non-release builds.
	        if(WDKey.isRealsePack) {
	            ControlCenter.initDex(this);
	            // 热云Sdk初始化
	            HbAdEntry.attachBaseContext(this);
	            System.out.println("初始化热云Sdk");
	        }
	    }

	    @Override
	    public void onCreate() {
	        super.onCreate();
	        if(WDKey.isRealsePack) {
	            System.out.println("创建MyAPPlocation");
	            ControlCenter.init(this);
	            HbAdEntry.onApplicationCreate();
	        }
	    }

}
