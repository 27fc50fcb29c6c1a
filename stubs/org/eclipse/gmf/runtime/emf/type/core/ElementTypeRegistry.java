/*
 * Stand-in for the GMF runtime's ElementTypeRegistry (the host, not served): gives a model
 * element its metaclass's type, which moves an element into the most specific containment
 * feature of that metaclass that takes it, and has no command where none does.
 */
package org.eclipse.gmf.runtime.emf.type.core;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.core.edit.MEditingDomain;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.MoveRequest;

/**
 * The element types of model elements.
 */
public final class ElementTypeRegistry {

	/**
	 * The type of the elements of a metaclass.
	 */
	private static final class MetamodelType implements IElementType {

		private final EClass eClass;

		MetamodelType(EClass eClass) {
			this.eClass = eClass;
		}

		public EClass getEClass() {
			return eClass;
		}

		/**
		 * @return the move of the request's element into its target, or null when no feature of
		 *         the target takes it or the element holds the target
		 */
		public ICommand getEditCommand(IEditCommandRequest request) {
			if (!(request instanceof MoveRequest)) {
				return null;
			}
			final EObject container = ((MoveRequest) request).getTargetContainer();
			final EObject element = ((MoveRequest) request).getElementToMove();
			if (element == null || EcoreUtil.isAncestor(element, container)) {
				return null;
			}
			EReference feature = null;
			for (Iterator i = eClass.getEAllContainments().iterator(); i.hasNext();) {
				EReference reference = (EReference) i.next();
				if (!reference.isDerived() && reference.isChangeable()
					&& reference.getEReferenceType().isSuperTypeOf(element.eClass())
					&& (feature == null || feature.getEReferenceType().isSuperTypeOf(reference.getEReferenceType()))) {
					feature = reference;
				}
			}
			if (feature == null) {
				return null;
			}
			final EReference containment = feature;
			return new AbstractTransactionalCommand(MEditingDomain.getInstance(), "Move", null) { //$NON-NLS-1$

				protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info) {
					if (containment.isMany()) {
						((List) container.eGet(containment)).add(element);
					} else {
						container.eSet(containment, element);
					}
					return CommandResult.newOKCommandResult(element);
				}
			};
		}
	}

	private static final ElementTypeRegistry INSTANCE = new ElementTypeRegistry();

	private ElementTypeRegistry() {
	}

	public static ElementTypeRegistry getInstance() {
		return INSTANCE;
	}

	/**
	 * @return the type of the model element, or null for anything else
	 */
	public IElementType getElementType(Object context) {
		return context instanceof EObject ? new MetamodelType(((EObject) context).eClass()) : null;
	}
}
