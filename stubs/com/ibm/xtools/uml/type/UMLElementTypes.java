/*
 * Stand-in for the modeler's UML element types (the host, not served): the element types that the
 * plug-in names, each with its metaclass.
 */
package com.ibm.xtools.uml.type;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * UML element types.
 */
public final class UMLElementTypes {

	/**
	 * A UML element type.
	 */
	private static final class UMLElementType implements IElementType {

		private final EClass eClass;

		UMLElementType(EClass eClass) {
			this.eClass = eClass;
		}

		public EClass getEClass() {
			return eClass;
		}

		public ICommand getEditCommand(IEditCommandRequest request) {
			return null;
		}
	}

	public static final IElementType INSTANCE_SPECIFICATION = new UMLElementType(
		UMLPackage.Literals.INSTANCE_SPECIFICATION);

	public static final IElementType DEPLOYMENT = new UMLElementType(UMLPackage.Literals.DEPLOYMENT);

	public static final IElementType MANIFESTATION = new UMLElementType(UMLPackage.Literals.MANIFESTATION);

	public static final IElementType COMPONENT_INSTANCE = new UMLElementType(
		UMLPackage.Literals.INSTANCE_SPECIFICATION);

	public static final IElementType ARTIFACT_INSTANCE = new UMLElementType(
		UMLPackage.Literals.INSTANCE_SPECIFICATION);

	private UMLElementTypes() {
	}
}
