/*
 * Stand-in for the GMF runtime's IMapMode (the host, not served): converts device units to
 * logical units.
 */
package org.eclipse.gmf.runtime.draw2d.ui.mapmode;

/**
 * A mapping of device to logical units.
 */
public interface IMapMode {

	int DPtoLP(int deviceUnit);
}
