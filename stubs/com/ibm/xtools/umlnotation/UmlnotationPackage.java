/*
 * Stand-in for the modeler's UML notation model (the host, not served): an EMF package, built in
 * code and registered, with the UMLStereotypeStyle class, a notation Style, and its
 * showStereotype attribute.
 */
package com.ibm.xtools.umlnotation;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.gmf.runtime.notation.NotationPackage;

/**
 * The UML notation package.
 */
public class UmlnotationPackage extends EPackageImpl {

	public static final UmlnotationPackage eINSTANCE = new UmlnotationPackage();

	/**
	 * The package's classes.
	 */
	public interface Literals {

		EClass UML_STEREOTYPE_STYLE = eINSTANCE.umlStereotypeStyle;
	}

	/**
	 * The objects of the UMLStereotypeStyle class.
	 */
	private static class StereotypeStyle extends DynamicEObjectImpl implements UMLStereotypeStyle {

		StereotypeStyle(EClass eClass) {
			super(eClass);
		}

		public UMLStereotypeDisplay getShowStereotype() {
			return (UMLStereotypeDisplay) eGet(eINSTANCE.showStereotype);
		}

		public void setShowStereotype(UMLStereotypeDisplay value) {
			eSet(eINSTANCE.showStereotype, value);
		}
	}

	private final EClass umlStereotypeStyle;

	private final EAttribute showStereotype;

	private UmlnotationPackage() {
		EcoreFactory factory = EcoreFactory.eINSTANCE;
		setName("umlnotation"); //$NON-NLS-1$
		setNsPrefix("umlnotation"); //$NON-NLS-1$
		setNsURI("http:///umlnotation.ecore"); //$NON-NLS-1$
		EEnum display = factory.createEEnum();
		display.setName("UMLStereotypeDisplay"); //$NON-NLS-1$
		display.setInstanceClass(UMLStereotypeDisplay.class);
		UMLStereotypeDisplay[] values = UMLStereotypeDisplay.values();
		for (int i = 0; i < values.length; i++) {
			EEnumLiteral literal = factory.createEEnumLiteral();
			literal.setName(values[i].getName());
			literal.setValue(values[i].getValue());
			literal.setInstance(values[i]);
			display.getELiterals().add(literal);
		}
		umlStereotypeStyle = factory.createEClass();
		umlStereotypeStyle.setName("UMLStereotypeStyle"); //$NON-NLS-1$
		umlStereotypeStyle.setInstanceClass(UMLStereotypeStyle.class);
		umlStereotypeStyle.getESuperTypes().add(NotationPackage.eINSTANCE.getStyle());
		showStereotype = factory.createEAttribute();
		showStereotype.setName("showStereotype"); //$NON-NLS-1$
		showStereotype.setEType(display);
		umlStereotypeStyle.getEStructuralFeatures().add(showStereotype);
		getEClassifiers().add(display);
		getEClassifiers().add(umlStereotypeStyle);
		setEFactoryInstance(new EFactoryImpl() {

			// Any class passed in, even one from another package, gets a StereotypeStyle here. A
			// generated EMF factory instead throws IllegalArgumentException for a class its
			// package does not define.
			public EObject create(EClass eClass) {
				return new StereotypeStyle(eClass);
			}
		});
		EPackage.Registry.INSTANCE.put(getNsURI(), this);
	}

	public EAttribute getUMLStereotypeStyle_ShowStereotype() {
		return showStereotype;
	}
}
