package com.norlator.ttthree.logging;

/**
* This interface defines a listener which will be called if and only if the size 
* of the model changes. 
*/
public interface ILogSizeListener extends ILogListener {

	/**
	 * This method will be called if the size of the log model changes.
	 * @param phasedChangeType type of model change.
	 * @param newSize the currently new size of the log model.
	 */
	public void logSizeChanged(int phasedChangeType, int newSize);

}
