// Stand-in for Play Core's tasks OnSuccessListener (not served on Maven Central): told the result
// of a successful task.
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> {
    void onSuccess(ResultT result);
}
