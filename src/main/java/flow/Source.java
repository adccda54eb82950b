package flow;

/** The flow a suspended collection reads from (kotlinx.coroutines' Flow). */
public interface Source extends kotlinx.coroutines.flow.Flow<Object> {
}
