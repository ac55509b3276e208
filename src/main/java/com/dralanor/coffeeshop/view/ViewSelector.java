/*
 * Shows exactly one child of a ViewAnimator at a time, picked by id, by String tag or by any
 * Condition over the children. A default id can come from the selected_id layout attribute. On
 * attach the view shows the child index chosen last, or else that default. Detaching clears the
 * choice, so the next attach falls back to the default.
 */
package com.dralanor.coffeeshop.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewAnimator;

/**
 * Smart {@link android.widget.ViewAnimator} : handle only one View at time. 
 * After being onAttachedToWindow(), the desired View can be accessed with:
 * {@link #selectById(int)} / {@link #selectByTag(String)} / {@link #selectByCondition(Condition)} 
 */
public class ViewSelector extends ViewAnimator {

    /**
     * Marks "not set" in both fields below; getResourceId returns it when the attribute is absent.
     */
    private static final int NONE = -1;
    private Integer defaultSelectedId;
    private Integer currentChildIndex;

    public ViewSelector(Context context) {
        super(context);
        defaultSelectedId = NONE;
        currentChildIndex = NONE;
    }

    public ViewSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViewSelector, 0, 0);
        defaultSelectedId = a.getResourceId(R.styleable.ViewSelector_selected_id, NONE);
        currentChildIndex = NONE;
        a.recycle();
    }
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A child picked through the select methods wins over the layout default. The default goes
        // through selectById, so an id with no matching child throws IllegalArgumentException
        // here.
        if (currentChildIndex != NONE) {
            setDisplayedChild(currentChildIndex);
        } else if (defaultSelectedId != NONE) {
            selectById(defaultSelectedId);
        }
    }
    
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Forgetting the choice means a later re-attach shows the default child, not the last
        // selection.
        currentChildIndex = NONE;
    }

    /**
     * Select the View satisfying the given {@link Condition}
     */
    public void selectByCondition(Condition condition) {
        // Scans children in index order and shows the first match, so among duplicate ids or tags
        // the lowest index wins. With no children or no match it throws with the condition's
        // message.
        for (int i = 0; i < getChildCount(); i++) {
            if (condition.isSatified(getChildAt(i))) {
                setDisplayedChild(i);
                currentChildIndex = i;
                return;
            }
        }
        
        throw new IllegalArgumentException(condition.getErrorMessage());
    }
    
    /**
     * Select the child satisfying the {@link View#getId()} condition
     */
    public void selectById(final int id) {
        selectByCondition(new Condition() {
            @Override
            public boolean isSatified(View child) {
                return child.getId() == id;
            }
            
            @Override
            public String getErrorMessage() {
                return "No view found with id=" + id;
            }
        });
    }

    /**
     * Select the child satisfying the {@link View#getTag()} String condition
     */
    public void selectByTag(final String tag) {
        selectByCondition(new Condition() {
            @Override
            public boolean isSatified(View child) {
                // Only String tags are compared, ignoring case: tag "Latte" matches
                // selectByTag("latte"). Null or non-String tags never match, and a null argument
                // matches nothing because equalsIgnoreCase(null) is false.
                return child.getTag() != null && (child.getTag() instanceof String) && ((String) child.getTag()).equalsIgnoreCase(tag);
            }
            
            @Override
            public String getErrorMessage() {
                return "No view found with tag=" + tag;
            }
        });
    }

    /**
     * Test that selectByCondition applies to each child; override getErrorMessage to set the
     * exception text used when no child passes.
     */
    public static abstract class Condition {
        public abstract boolean isSatified(View child);
        public String getErrorMessage() {
            return "Nothing satisfies this condition";
        }
    }
}
