package com.hh.DG11.my.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.DG11.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Looks the views up in the whole window, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException, naming the field, if the id is missing or the view has a
    // different type.
    target.jxkAttentionCount = Utils.findRequiredViewAsType(source, R.id.jxk_attention_count, "field 'jxkAttentionCount'", TextView.class);
    target.jxkAttentionTime = Utils.findRequiredViewAsType(source, R.id.jxk_attention_time, "field 'jxkAttentionTime'", TextView.class);
    target.jxkAttentionDetial = Utils.findRequiredViewAsType(source, R.id.jxk_attention_detil, "field 'jxkAttentionDetial'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first so the activity is not kept alive by this binding.
    this.target = null;

    target.jxkAttentionCount = null;
    target.jxkAttentionTime = null;
    target.jxkAttentionDetial = null;
  }
}
