/*
 * Stand-in for the GMF runtime's MapModeUtil (the host, not served): the diagrams here are drawn
 * in device units, so the map mode is one to one.
 */
package org.eclipse.gmf.runtime.draw2d.ui.mapmode;

/**
 * Gives the map mode in force.
 */
public final class MapModeUtil {

	private static final IMapMode IDENTITY = new IMapMode() {

		public int DPtoLP(int deviceUnit) {
			return deviceUnit;
		}
	};

	private MapModeUtil() {
	}

	public static IMapMode getMapMode() {
		return IDENTITY;
	}
}
