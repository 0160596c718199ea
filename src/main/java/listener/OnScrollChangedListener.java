package listener;

/**
 * Scroll listener of the wheel picker (EasyPickerView); the picker does not keep it.
 */
public interface OnScrollChangedListener {
}
