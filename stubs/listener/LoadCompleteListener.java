// Stand-in for the PDF viewer's load-complete listener.
package listener;

public interface LoadCompleteListener {
    void loadComplete(int nbPages);
}
