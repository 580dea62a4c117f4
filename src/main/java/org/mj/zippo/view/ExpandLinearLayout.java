/*
 * A vertical LinearLayout that collapses to zero height and reopens by animating its layout
 * height. A one-shot global layout listener records the laid-out width and height. If the starting
 * state, taken from the isDefaultExpand attribute or setDefaultExpandle, is closed, the listener
 * then collapses the view at once. toggle picks closeView or openView from mState, and each of
 * those flips the flag before animating the height over 200 ms between zero and the recorded
 * height. The open height is measured only at that first layout, so later content changes do not
 * alter it.
 */
package org.mj.zippo.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import org.mj.zippo.R;

/**
 * 功能描述: 展开线性布局
 */
public class ExpandLinearLayout extends LinearLayout {
	private static final String TAG = "ExpandLinearLayout";
	/**
	 * True means expanded; closeView and openView flip it before animating, so it already reports
	 * the target state while the animation runs.
	 */
	private boolean mState = true;
	/**
	 * Full height from the first layout, used as the open target; it stays 0 until then, so
	 * opening or closing earlier animates from 0 to 0.
	 */
	private int mHeight;
	private int mWidth;
	private boolean isDefaultExpandle;

	public void setDefaultExpandle(boolean defaultExpandle) {
		this.mState = defaultExpandle;
		// False collapses at once without animation once the full height is recorded; before the
		// first layout, the layout listener collapses it. True does not reopen a collapsed view.
		if (!mState && mHeight > 0) {
			fastCloseView();
		}
	}

	public ExpandLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context,attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		// Without attributes (created in code) the view starts expanded; the orientation and the
		// layout listener are set up either way.
		if (attrs!=null) {
			TypedArray typedArray=context.obtainStyledAttributes(attrs, R.styleable.ExpandLinearLayout);
			isDefaultExpandle=typedArray.getBoolean(R.styleable.ExpandLinearLayout_isDefaultExpand,true);
			mState=isDefaultExpandle;
			typedArray.recycle();
		}


		setOrientation(LinearLayout.VERTICAL);
		/**
		 * 布局完成后回调，此时可以获取实际大小
		 */
		getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				mHeight = getHeight();
				mWidth = getWidth();
				if (!mState) {
					fastCloseView();
				}
				Log.e(TAG, "onGlobalLayout: " + mHeight);
				// Removing the listener keeps the measurement to one pass; a later layout after
				// collapsing would otherwise overwrite mHeight with 0.
				getViewTreeObserver().removeOnGlobalLayoutListener(this);
			}
		});
	}

	private void fastCloseView() {
		// Sets the height to 0 with no animation; when the view has no layout params yet, it
		// builds new ones with the recorded width.
		LayoutParams layoutParams = (LayoutParams) getLayoutParams();
		if (layoutParams==null) {
			layoutParams=new LayoutParams(mWidth,0);
		}else{
			layoutParams.height = 0;
		}

		setLayoutParams(layoutParams);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

	}

	public void closeView() {
		mState = !mState;
		animater(mHeight, 0);

	}

	private void animater(int start, int end) {
		// Each frame writes the animated int as the layout height, so closing from a recorded 300
		// steps 300 down to 0 over 200 ms; the endpoints are fixed and never read the current
		// height.
		ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end).setDuration(200);
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				LayoutParams layoutParams = (LayoutParams) getLayoutParams();
				Integer integer = (Integer) animation.getAnimatedValue();
				if (layoutParams==null) {
					layoutParams=new LayoutParams(mWidth,integer);

				}else{
					layoutParams.height = integer;
				}
				setLayoutParams(layoutParams);
			}
		});
		valueAnimator.start();
	}


	public void openView() {
		mState = !mState;
		animater(0, mHeight);

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public ExpandLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public ExpandLinearLayout(Context context) {
		super(context);
		init(context, null);
	}

	/**
	 * 切换状态
	 */
	public void toggle() {
		// The choice rests only on mState, so a call during a running animation starts a second
		// animator from the fixed endpoints.
		if (mState) {
			closeView();
		} else {
			openView();
		}

	}

	public boolean getCurrentState() {
		return mState;
	}
}
