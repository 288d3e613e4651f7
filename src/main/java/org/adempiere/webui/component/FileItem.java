/*
 * List row standing for one expected file from an MALFileList definition, shown inside a
 * WAttachment dialog as a checkbox the user cannot change. The first FileItem built for a dialog
 * reworks that dialog: it adds a side list tagged with LISTBOX_ATTRIBUTE, hides some stock
 * controls and marks the dialog with BUILD_ATTRIBUTE so later items skip this step. appendFile
 * then finds the tagged list and adds the row to it. An upload from the row's context menu is
 * passed to the dialog first. The resulting entry is then moved into the slot of the attachment
 * entry with the same file name and wrapped as a new or updated ECM entry. The properties menu
 * shows name/value pairs from AlfrescoUpload, and a plain click previews through private dialog
 * members. setAdp and setFileIndex supply the values those two actions read.
 */
package org.adempiere.webui.component;

import com.talnonix.alfresco.AlfrescoUpload;
import com.talnonix.alfresco.model.MALFileList;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import org.adempiere.webui.panel.WAttachment;
import org.adempiere.webui.theme.ThemeManager;
import org.compiere.model.MAttachment;
import org.compiere.model.MAttachmentECMEntry;
import org.compiere.model.MAttachmentEntry;
import org.compiere.util.CLogger;
import org.compiere.util.Env;
import org.compiere.util.Msg;
import org.compiere.util.Util;
import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zk.ui.event.Events;
import org.zkoss.zk.ui.event.UploadEvent;
import org.zkoss.zul.Borderlayout;
import org.zkoss.zul.Cell;
import org.zkoss.zul.Hbox;
import org.zkoss.zul.Menuitem;
import org.zkoss.zul.North;
import org.zkoss.zul.Popup;
import org.zkoss.zul.South;
import org.zkoss.zul.Vlayout;
import org.zkoss.zul.West;

public class FileItem extends ListItem implements EventListener<Event>
{

	private static final long serialVersionUID = 5809221638933993540L;
	
	private final CLogger log = CLogger.getCLogger(getClass());
	
	/**
	 * Attribute key placed on menu items; its value, PROP_EVENT or ADD_EVENT, lets onEvent tell
	 * which item fired.
	 */
	public static final String EVENT_ATTRIBUTE = "EVENT";
	public static final String PROP_EVENT = "PROPERTIES";
	public static final String ADD_EVENT = "ADD_UPDATE";
	/**
	 * Attribute set on a dialog once fileListVersion has reworked it.
	 */
	private static final String BUILD_ATTRIBUTE = "BUID_ECM";
	/**
	 * Attribute that marks the side list created by fileListVersion, so getComponentChild can find
	 * it later.
	 */
	private static final String LISTBOX_ATTRIBUTE = "LISTBOX_ECM";
	
	private Checkbox item;
	
	private String name;
	
	private MALFileList mfile;
	
	private MAttachment m_attachment;
	
	private WAttachment w_attachment;
	
	private AlfrescoUpload alfUp;
	/**
	 * Path passed to AlfrescoUpload.getProperties. It stays null until setAdp is called.
	 */
	private String adp;
	
	/**
	 * Position of this file's entry in the attachment's item list, used by preview. An upload
	 * overwrites it.
	 */
	private int fileIndex;
	
	private static final String[] LISTENER_EVENTS = {
		Events.ON_CLICK,
		Events.ON_UPLOAD
	};
	
	
	
	public FileItem(MALFileList _file, MAttachment attachment, WAttachment wattachment, AlfrescoUpload _alfUp) {
		super();
		
		mfile = _file;
		alfUp= _alfUp;
		name = mfile.getName();
		m_attachment = attachment;
		w_attachment = wattachment;
		
		// Only the first FileItem for a given dialog rebuilds it. The attribute set at the end of
		// fileListVersion makes later items skip the rebuild.
		if (w_attachment != null && w_attachment.getAttribute(BUILD_ATTRIBUTE) == null)
			fileListVersion();
		
		if( _file.getDescription() != null)
			setTooltiptext(_file.getDescription());

		item = new Checkbox();
		item.setText(name);
		// Disabled so the user cannot tick it. The checked state changes only through setChecked,
		// which onEvent calls after an upload.
		item.setEnabled(false);
		
		ListCell listCell = new ListCell();
		listCell.appendChild(item);
		
		initPopup(listCell);
		
		appendChild(listCell);
		
		// The row listens to its own clicks and uploads, and onEvent handles both.
		for (String event : LISTENER_EVENTS) {
			addEventListener(event, this);
		}
		
		log.info("Created new File Item");
	}
	


	public MALFileList getMFile() {
		return mfile;
	}

	public String getName() {
		return name;
	}
	
	public void setChecked(boolean _checked) {
		item.setChecked(_checked);
	}
	public boolean getChecked() {
		return item.isChecked();
	}
	
	public void setAdp(String adPath){
		adp = adPath;
	}
	
	public void setFileIndex(int index){
		fileIndex = index;
	}
	
		
	private void preview(){
		try {
			// clearPreview is not public on WAttachment, so it is reached by reflection and access
			// is switched off again afterwards.
			Method method = w_attachment.getClass().getDeclaredMethod("clearPreview");
			method.setAccessible(true);
			method.invoke(w_attachment);
			method.setAccessible(false);
			
	    	Field field = w_attachment.getClass().getDeclaredField("cbContent");
	    	field.setAccessible(true);
	    	// Selects the entry at fileIndex in the dialog's content list before previewing it,
	    	// but only if that field holds a Listbox.
	    	if( field.get(w_attachment) instanceof Listbox){
	    		Listbox cbContent = (Listbox)field.get(w_attachment);
	    		cbContent.setSelectedIndex(fileIndex);
	    	}
	    	field.setAccessible(false);
	    	
	    	// Looks up autoPreview(int, boolean) and calls it with fileIndex and false.
	    	method = w_attachment.getClass().getDeclaredMethod("autoPreview", new Class[]{int.class, boolean.class});
	    	method.setAccessible(true);
	    	method.invoke(w_attachment, new Object[]{fileIndex,false});
	    	method.setAccessible(false);
	    	
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
	}
	
	//Right click initializing
	private void initPopup(ListCell cell) {

    	// Declared final so the anonymous right-click and mouse-out listeners below can open and
    	// close it.
    	final Menupopup mnu = new Menupopup();
    	
    	Menuitem properties = new Menuitem();
    	properties.setAttribute(EVENT_ATTRIBUTE, PROP_EVENT);
    	properties.setLabel(Util.cleanAmp(Msg.getMsg(Env.getCtx(), "Properties")));
    	properties.setImage(ThemeManager.getThemeResource("/images/Wizard24.png"));
        properties.addEventListener(Events.ON_CLICK, this);
        
    	mnu.appendChild(properties);

    	
    	Menuitem addUpdate = new Menuitem();
		addUpdate.setAttribute(EVENT_ATTRIBUTE, ADD_EVENT);
		addUpdate.setLabel(Util.cleanAmp(Msg.getMsg(Env.getCtx(), "Add/Update")));
		addUpdate.setImage(ThemeManager.getThemeResource("/images/Import24.png"));
		// Makes the item open a file chooser; the chosen file arrives as an ON_UPLOAD event
		// handled by onEvent.
		addUpdate.setUpload("true");
		addUpdate.addEventListener(Events.ON_UPLOAD, this);
        
    	mnu.appendChild(addUpdate);
    	
    	this.addEventListener(Events.ON_RIGHT_CLICK, new EventListener<Event>(){
    		public void onEvent(Event event)throws Exception{
    			mnu.open(event.getTarget());
    		}
    	});
    	
    	// The menu closes as soon as the pointer leaves the row.
    	this.addEventListener(Events.ON_MOUSE_OUT, new EventListener<Event>(){
    		public void onEvent(Event event)throws Exception{	
    			mnu.close();
    		}
    	});
    	
    	cell.appendChild(mnu);
    }
	
	public void createPropertiesWindow(Component ref, List<String[]> properties){
		Popup prop = new Popup();
		
		// ref is the clicked menu item. Its parent is the menu popup and its grandparent is the
		// list cell, which receives the properties popup.
		ref.getParent().getParent().appendChild(prop);
		
		Vlayout	panel = new Vlayout();
		
		Label lbl = new Label(getMFile().getName()+ " Properties");
		lbl.setStyle("font-size: 14px; font-weight: bold;");
		panel.appendChild(lbl);
		
		Grid grid = new Grid();
		Rows rows = new Rows();
		grid.appendChild(rows);
		// Each array gives the label at index 0 and the value at index 1; any further elements are
		// ignored.
		for(String[] property : properties){
			Row row = new Row();
			Cell cellLabel = new Cell();
			cellLabel.appendChild(new Label(property[0]));
			row.appendChild(cellLabel);
			Cell cellValue = new Cell();
			cellValue.appendChild(new Label(property[1]));
			row.appendChild(cellValue);
			rows.appendChild(row);
		}
		
		panel.setWidth("450px");
		panel.appendChild(grid);
		
		prop.appendChild(panel);
		prop.open(ref.getParent().getParent(), "overlap");
	}
	
	public void appendFile(){		
		// getListBox returns null when there is no dialog or no tagged list, and then the row is
		// not attached anywhere.
		Listbox list = getListBox();
		if(list!=null){
			list.appendChild(this);
		}
	}
	
	private Listbox getListBox(){
		Listbox list = null;
		
		if(w_attachment != null)
			list = (Listbox)getComponentChild(w_attachment);
		
		return list;
	}
	
	/**
	 * Depth-first search for the first descendant that carries LISTBOX_ATTRIBUTE. A direct child
	 * with the attribute is returned at once. Otherwise the search recurses into that child and
	 * keeps the result only if it also carries the attribute. A miss resets compRet to null so the
	 * next sibling is searched. Returns null if nothing matches.
	 */
	private Component getComponentChild(Component c){
		Component compRet = null;
		
		List<Component> childs = c.getChildren();
		for(Component comp : childs){			
			if(comp.getAttribute(LISTBOX_ATTRIBUTE) != null){
				return comp;
			}else if(comp.getChildren().size()>0){
				compRet = getComponentChild(comp);				
				if(compRet != null && compRet.getAttribute(LISTBOX_ATTRIBUTE) != null && compRet.getAttribute(LISTBOX_ATTRIBUTE).equals(LISTBOX_ATTRIBUTE)){
					return compRet;
				}
				if(comp.getAttribute(LISTBOX_ATTRIBUTE) == null)
						compRet =null;
			}	
		}
		return compRet;
	}

	public void onEvent(Event event) throws Exception {
		if(event instanceof UploadEvent){
			// The dialog handles the upload first, which appends the new entry at the end of
			// m_items.
			w_attachment.onEvent(event);
			MAttachmentEntry entry = null;
    		byte[] data = null;
    		// Defaults to the newly appended entry, whose bytes are read next, before any removal.
    		fileIndex = m_attachment.m_items.size()-1;
    		data = m_attachment.getEntryData(m_attachment.m_items.size()-1);    		
    		for(int i = 0; i < m_attachment.m_items.size(); i++){
    			// The last entry whose name equals this file's name wins. For example, with items
    			// [a.pdf, b.pdf, upload.pdf] and file name b.pdf, fileIndex becomes 1.
    			if(m_attachment.getEntry(i).getName().equals(getMFile().getFileName()))
    				fileIndex = i;
    		}
    		// When an earlier slot matched, the appended entry is dropped and its bytes go into
    		// that slot. In the example, index 2 is removed and the data replaces index 1.
    		if(fileIndex != m_attachment.m_items.size()-1){
    			m_attachment.m_items.remove(m_attachment.m_items.size()-1);
    		}


    		entry = m_attachment.getEntry(fileIndex);
    		
    		MAttachmentECMEntry alfItem = null;
    		// An existing ECM entry keeps its remote file reference and only gets the new bytes.
    		// Any other entry is replaced by a new ECM entry at the same index, named with the
    		// configured file name.
    		if(entry instanceof MAttachmentECMEntry){
    			alfItem = (MAttachmentECMEntry)entry;
    			alfItem.setData(data);
    		}else{
    			alfItem = new MAttachmentECMEntry(getMFile().getFileName(), data, entry.getIndex(), null);
    		}
			// The mode is new when no remote file is attached, and update otherwise.
			if(alfItem.getAlf_File() == null){
				alfItem.setMode(MAttachmentECMEntry.MODE_NEW);
			}else{
				alfItem.setMode(MAttachmentECMEntry.MODE_UPDATE);
			}
			m_attachment.m_items.set(fileIndex, alfItem);
			
			// The tick shows that this expected file now has content, and the preview then shows
			// the entry at fileIndex.
			setChecked(true);			
			preview();			
			log.info("Adding new attachment entry: "+getMFile().getName());
		}else if(event.getTarget() != null && event.getTarget().getAttribute(EVENT_ATTRIBUTE) != null
				&& event.getTarget().getAttribute(EVENT_ATTRIBUTE).equals(PROP_EVENT)){
			
			// The properties menu item asks AlfrescoUpload for this file's properties under the
			// path set by setAdp.
			createPropertiesWindow(event.getTarget(), alfUp.getProperties(adp, getMFile().getFileName()));
		} else if(event.getName().equals(Events.ON_CLICK)){
			// Any other click, such as on the row itself, previews the file.
			preview();
		}
	}
    
    private void fileListVersion(){

		w_attachment.setWidth("800px");
		// Assumes the dialog's first child is a Borderlayout. A West region holding the tagged
		// side list is added to it, hidden until the branch below shows it.
		Borderlayout m_main_panel = (Borderlayout)w_attachment.getChildren().get(0);
			
			West westPanel = new West();				
			westPanel.setCollapsible(false);
			westPanel.setSplittable(true);
			
			Listbox listBox = new Listbox();
			listBox.setAttribute(LISTBOX_ATTRIBUTE, LISTBOX_ATTRIBUTE);
			
			Vlayout listPanel = new Vlayout();				
			westPanel.appendChild(listPanel);
			listPanel.appendChild(listBox);
			listPanel.setHeight("100%");
			listPanel.setWidth("150px");
			
			listPanel.setVisible(false);
				
			m_main_panel.appendChild(westPanel);
			
		// Shows the side list and removes the dialog's own add, delete and selection controls, so
		// files are managed through the list rows instead.
		if(w_attachment instanceof WAttachment){
			listPanel.setVisible(true);
			
			for(Component comp: m_main_panel.getChildren()){
				if(comp instanceof North){
					List<Component> divChilds = comp.getChildren();
					for(Component cdiv: divChilds){	
					//We assume the Hbox is the first child of div
						Component c = cdiv.getChildren().get(0);
						if(c instanceof Hbox ){
							List<Component> hboxs = c.getChildren();
							for(Component butt:hboxs){
								if(butt instanceof Button){
									// In the north bar, buttons whose image path ends in Delete24
									// or Import24 are hidden, together with every listbox and
									// label in that box.
									if(((Button)butt).getImage().endsWith("/images/Delete24.png") || ((Button)butt).getImage().endsWith("/images/Import24.png")){
										butt.setVisible(false);
									}
								}else if(butt instanceof Listbox){
									butt.setVisible(false);
								}else if(butt instanceof Label){
									butt.setVisible(false);
								}
							}
						}
					}
				}else if(comp instanceof South){	
					List<Component> divChilds = comp.getChildren();
					for(Component c: divChilds){
						if(c instanceof Hbox ){
							List<Component> hboxs = c.getChildren();
							for(Component butt:hboxs){
								// In the south bar, the delete button stays visible but is
								// disabled.
								if((butt instanceof Button) && (((Button)butt).getImage().endsWith("/images/Delete24.png"))){
									((Button)butt).setEnabled(false);										
								}
							}
						}
					}
				}
			}
		}
		// Marks the dialog so later FileItems created for it skip this rebuild.
		w_attachment.setAttribute(BUILD_ATTRIBUTE, BUILD_ATTRIBUTE);
		log.info("Rebuilding Window for ECM");
    }
}
