// Stand-in for the cloud SDK's executor type.
package w5;

import java.util.concurrent.Executor;

public interface y_2 extends Executor {
}
