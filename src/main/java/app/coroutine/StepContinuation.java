/*
 * Holds state, value, collector and input for a Processor.step call while it is suspended.
 * invokeSuspend writes the resumed value to result, OR-s Integer.MIN_VALUE into label to set its
 * top bit, and calls owner.step(null, this).
 */
package app.coroutine;

import continuations.Completion;

import flow.Collector;

public final class StepContinuation extends suspension.ContinuationBase {
  public Object result;

  public int label;

    public Processor state;

    public Object value;

    public Collector collector;

    public Object input;

    public StepContinuation(Processor owner, Completion completion) {
      super(completion);
      this.owner = owner;
    }

    public final Processor owner;

    @Override
    public final Object invokeSuspend(Object result) {
      this.result = result;
      label |= Integer.MIN_VALUE;
      return owner.step(null, this);
    }
  }
