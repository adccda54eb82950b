/*
 * Keeps value and handle for a suspended Operation.execute. On resume, invokeSuspend records the
 * result and sets the top bit of label. It then calls the static Operation.execute with the owning
 * Operation and this object.
 */
package app.coroutine;

import continuations.Completion;

import flow.Handle;

public final class ResultContinuation extends suspension.ContinuationBase {
  public Object result;

  public int label;

   public Object value;

   public Handle handle;

   public ResultContinuation(Operation owner, Completion completion) {
     super(completion);
     this.owner = owner;
   }

   public final Operation owner;

   @Override
    public final Object invokeSuspend(Object result) {
      this.result = result;
      label |= Integer.MIN_VALUE;
     return Operation.execute(owner, this);
   }
 }
