// Stand-in for the PDF viewer's load error listener.
package listener;

public interface ErrorListener {
    void onError(Throwable t);
}
