/*
 * Holds the two Ref fields and the Source of a suspended FlowProcessor.collect call. invokeSuspend
 * saves the resumed value, sets the top bit of label with Integer.MIN_VALUE, and re-enters
 * owner.collect(null, this).
 */
package app.coroutine;

import continuations.Completion;

import flow.Ref;
import flow.Source;

public  final  class FlowContinuation extends suspension.ContinuationBase {
    public Object result;

    public int label;

    public Ref second;

    public Ref first;

    public Source source;

    public FlowContinuation(FlowProcessor owner, Completion completion) {
      super(completion);
      this.owner = owner;
    }

    public final FlowProcessor owner;

    @Override
    public final Object invokeSuspend(Object result) {
      this.result = result;
      label |= Integer.MIN_VALUE;
      return owner.collect(null, this);
    }
  }
