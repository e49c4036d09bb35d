/*
 * Shows messages one at a time in a banner that slides down into a FrameLayout, stays for each
 * message's time, then slides back up. setErrorText adds a message to a queue and starts one
 * background worker if none is running. The worker peeks at the head of the queue, posts the show
 * animation to the Handler, sleeps, posts the hide animation, then removes the head, and it stops
 * once the queue is empty. The queue and threadStarted are shared between callers and the worker
 * and are guarded by the helper's own lock. The Handler is bound to the Looper of the thread that
 * builds the helper, so the view changes run on that thread.
 */
package valbevex.jiea.view;

import valbevex.jiea.R;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedList;

/**
 * 错误信息辅助类，用于快速设置错误信息提示
 *
 */
public class ErrorMessageViewHelper {
	
	/**
	 * 默认显示时间
	 */
	public static final int LONG=3000;
	public static final int SHORT=2000;
	public static final String DEFAULT_MESSAGE="您的网络不给力，请在更好网络环境下使用";
	LinearLayout errorMessageLayout;
	TextView errorMessageText;
	/**
	 * 信息队列
	 */
	private LinkedList<MsgContainer> messageList;
	
	/**
	 * Equality compares only the message text and ignores time, so a repeated text is rejected
	 * while it is still queued, whatever its duration.
	 */
	class MsgContainer{
		public MsgContainer(String message, int time) {
			super();
			this.message = message;
			this.time = time;
		}
		public String message;
		public int time;
		@Override
		public boolean equals(Object o) {
			if(o==null||getClass()!=o.getClass())
				return false;
			MsgContainer container=(MsgContainer) o;
			return container.message.equals(message);
			}
	}
	
	private boolean threadStarted;
	
	private Handler handler;

	MessageAnimation animation;
	private FrameLayout errorMessageParent;
	
	/**
	 * Animates by changing the banner's top margin and the parent's height on each frame instead
	 * of using the Transformation. It runs for 500 ms with fillAfter set.
	 */
	class MessageAnimation extends Animation{

		boolean show;
		int height=0;
		int top=0;
		int bottom=0;
		int left=0;
		int right=0;
		boolean first;
		int pHeight=0;
		int pMinHeight=0;
		FrameLayout.LayoutParams lp2;
		ViewGroup.LayoutParams lp;
		
		public MessageAnimation() {
			
			
			setDuration(500);
			setFillAfter(true);
		}
		
		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			
			// On the first frame of each run, it measures the banner and the parent, because
			// start() sets first again for each show or hide.
			if(first){
				first=false;
				
				height=errorMessageLayout.getHeight();
				
				// With a banner 60 tall, show moves the margin from -60 through -30 at t=0.5 to 0,
				// and hide moves it from 0 to -60.
				top=show?-height:0;
				bottom=show?0:height;
				left=errorMessageLayout.getLeft();
				right=errorMessageLayout.getRight();
				pHeight=errorMessageParent.getHeight();
				// Captured only once, from the parent's height before it ever grows, and used as
				// the floor when shrinking.
				if(pMinHeight==0)pMinHeight=pHeight;
				
				lp=errorMessageParent.getLayoutParams();
			    lp2=(android.widget.FrameLayout.LayoutParams) errorMessageLayout.getLayoutParams();
			}
			
			
			if(show){
				// The parent grows only when the banner would overflow it. For example, a 0-tall
				// parent becomes 30 tall at t=0.5 for a 60-tall banner.
				if(bottom+height*interpolatedTime>pHeight){
					lp.height=(int) ( height*interpolatedTime);
				}
				lp2.setMargins(0,top+ (int)(height*interpolatedTime), 0,0);
			}else {
			    if(bottom-height*interpolatedTime>pMinHeight){
					lp.height=bottom-( (int)(height*interpolatedTime));
					
				}
				lp2.setMargins(0,top- (int)(height*interpolatedTime), 0,0);
			}
			// The margins and height live in the layout params, so a layout pass is needed to
			// apply them.
			errorMessageParent.requestLayout();
			
		}
		
		public MessageAnimation start(boolean show){
			this.show=show;
			first=true;
			super.start();
			return this;
		}
		
	}
	
	
	public ErrorMessageViewHelper(Activity context) {
		errorMessageLayout=(LinearLayout) context.findViewById(R.id.errorMessageLayout);
		errorMessageText=(TextView) context.findViewById(R.id.errorMessageText);
		
		errorMessageParent=(FrameLayout) context.findViewById(R.id.errorMessageParent);
		init();
		
	}
	public ErrorMessageViewHelper(View view) {
		errorMessageLayout=(LinearLayout) view.findViewById(R.id.errorMessageLayout);
		errorMessageText=(TextView) view.findViewById(R.id.errorMessageText);
		
		errorMessageParent=(FrameLayout) view.findViewById(R.id.errorMessageParent);
		init();
		
	}
	
	
	/**
	 * 初始化
	 */
	private void init() {
		messageList=new LinkedList<ErrorMessageViewHelper.MsgContainer>();
		handler=new Handler();
		
		animation= new MessageAnimation();
	}

	
	public void setErrorText(String message){		
		setErrorText(message, LONG);		
	}
	
	/**
	 * @param message  错误消息
	 * @param time  显示时间
	 */
	public synchronized void setErrorText(String message,int time){
		// If the layout lacks the banner ids, the call is ignored.
		if(errorMessageLayout==null||errorMessageText==null){
			return ;
		}

		String str=TextUtils.isEmpty(message)?DEFAULT_MESSAGE:message;

		MsgContainer container=new MsgContainer(str, time);
		if(!messageList.contains(container)){
			messageList.offer(container);
		
			// Ensures at most one worker. The worker clears the flag under the same lock when it
			// finds the queue empty, so a message added after that starts a new worker.
			if(!threadStarted){
				threadStarted=true;
				new Thread(new ToastTimeRunnabe()).start();

			}	
		}
		
	}
	
	class ToastTimeRunnabe implements Runnable{
	
		
		@Override
		public void run() {
			
			while (true) {
				
				final MsgContainer container;
				synchronized (ErrorMessageViewHelper.this) {
					if(messageList.size()==0){
						threadStarted=false;
						return;
					}
					// Uses peek instead of poll, so the shown message stays queued and blocks
					// duplicates until it has been hidden.
					container=messageList.peek();
				}
				handler.post(new Runnable() {
					
					@Override
					public void run() {
						errorMessageText.setText(container.message);
						errorMessageLayout.setAnimation(animation);
						animation.start(true);;
					}
				});
				try {
					// An interrupt is swallowed and only shortens the display.
					Thread.sleep(container.time);
				} catch (InterruptedException e) {
					
				}
				
				handler.post(new Runnable() {
					
					@Override
					public void run() {
						errorMessageLayout.setAnimation(animation);
						animation.start(false);
					}
				});
				synchronized (ErrorMessageViewHelper.this) {
					messageList.poll();
				}
			}
		}
		
	}
}
