/*
 * Keeps the state of a suspended Processor.process call. On resume, invokeSuspend stores the value
 * in result, sets the top bit of label by OR-ing Integer.MIN_VALUE, and calls owner.process(null,
 * this) again, so state, next and flag carry over.
 */
package app.coroutine;

import continuations.Completion;

public final class FlagContinuation extends suspension.ContinuationBase {
  public Object result;

  public int label;

   public Processor state;

   public Operation next;

   public boolean flag;

   public FlagContinuation(Processor owner, Completion completion) {
     super(completion);
     this.owner = owner;
   }

   public final Processor owner;

   @Override
    public final Object invokeSuspend(Object result) {
      this.result = result;
      label |= Integer.MIN_VALUE;
     return owner.process(null, this);
   }
 }
