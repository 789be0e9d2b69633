package adcore;

/** Stand-in for the ads SDK's ad error (the stand-ins never fail). */
public class AdFailure {
    public String message;
}
