package flow;

/** The collector a suspended step emits to (kotlinx.coroutines' FlowCollector). */
public interface Collector extends kotlinx.coroutines.flow.FlowCollector<Object> {
}
