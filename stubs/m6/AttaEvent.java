// Stand-in for the QQ open SDK's analytics event (renamed to m6.AttaEvent, not served).
package m6;

public class AttaEvent {
}
