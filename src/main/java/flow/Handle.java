package flow;

/** A registration a suspended operation disposes of when it resumes (kotlinx.coroutines' DisposableHandle). */
public interface Handle extends kotlinx.coroutines.DisposableHandle {
}
