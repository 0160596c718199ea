// Stand-in for an ad download SDK class (renamed to report.ErrorReporter, not served): the owner a download
// dialog builder is made for, and a status code it reads.
package report;

public class ErrorReporter {
    public static int code;
}
