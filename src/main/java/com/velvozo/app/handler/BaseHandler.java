/*
 * runBack gives each task a fresh thread, and runFront posts a task to the looper this Handler was
 * bound to when it was created.
 */
package com.velvozo.app.handler;

import android.content.Context;
import android.os.Handler;

public abstract class BaseHandler extends Handler{
	
	protected Context context;
	
	public BaseHandler(){}
	
	public BaseHandler(Context context){
		this.context = context;
	}
	
	protected void runBack(Runnable r){
		new Thread(r).start();
	}
	
	protected void runFront(Runnable r){
		this.post(r);
	}
}
